/*
 * Computes the app badge number. It starts with the game center's your-turn count and result-game
 * count. It then adds one for each non-hidden game in a counted display state that has unread
 * chat. Games on the conversation service get their unread count by conversation id, and each id
 * is counted once. Other games read unread counts from local chat storage.
 */
package com.meldelix.words2.utils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.conversation.ConversationUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.List;

public final class BadgingUtils {
    private BadgingUtils() {
    }

    public static int getBadgeCount() {
        // There is one tally per type: 0 for finished games, 1 for the opponent's move and 2 for
        // the user's move. Only their sum is used at the end.
        List<Integer> ints = new ArrayList<Integer>(3);
        ints.add(0, 0);
        ints.add(1, 0);
        ints.add(2, 0);

        int totalCount = Words2Application.getInstance().getGameCenter().getYourTurnGameCount();

        totalCount += Words2Application.getInstance().getGameCenter().getResultGamesCount();

        List<Game> games = WFApplication.getInstance().getLocalStorage().getNonHiddenGames();
        int numGames = games.size();
        List seen = new ArrayList();

        for (int intIndex = 0; intIndex < numGames; ++intIndex) {
            Game g = games.get(intIndex);
            // Display states not listed in the switch keep -1 and are skipped entirely.
            int type = -1;
            int count = 0;

            switch (g.getDisplayState()) {
                case MOVE_USER:
                    type = 2;
                    break;
                case MOVE_OPPONENT:
                    type = 1;
                    break;
                case WON_USER:
                case WON_OPPONENT:
                case DRAW:
                case RESIGNED_USER:
                case RESIGNED_OPPONENT:
                    type = 0;
                    break;
            }

            if (type != -1) {
                if (Words2Application.getInstance().getConversationCenter().isGameUsingZConv(g.getGameId())) {
                    // When the conversation center is unavailable, count stays 0 and the game adds
                    // nothing.
                    if (Words2Application.getInstance().getConversationCenter().isAvailable()) {
                        try {
                            final String convId = ConversationUtils.generateConversationId(g);

                            // Games that share a conversation id count only once. For example, if
                            // two games map to the same id, the second one gets count 0.
                            if (!seen.contains(convId)) {
                                seen.add(convId);
                                count = Words2Application.getInstance().getConversationCenter().getUnreadCount(convId);
                            }
                        } catch (UserNotFoundException e) {
                            // If the user lookup fails, the game is treated as having no unread
                            // messages.
                            e.printStackTrace();
                        }
                    }
                } else {
                    count = Words2Application.getInstance().getLocalStorage().getChatMessageStorage()
                            .getNumberOfUnreadChatMessages(g.getGameId());
                }

                // Each game adds at most one, however many messages are unread; five unread
                // messages still add 1.
                if (count > 0) {
                    ints.set(type, ints.get(type) + 1);
                }
            }
        }

        totalCount += ints.get(0) + ints.get(1) + ints.get(2);

        return totalCount;
    }
}
