/*
 * Computes the icon badge total from the repository's non-hidden games and their conversations. A
 * non-solo game adds one when it needs the user: it is the user's move, or it is a finished game
 * whose state is unviewed and recent. A game in a move or finished state adds one more when its
 * conversation has unread messages, and each conversation id is checked only once. The caller's
 * challenge-game count is added at the end.
 */
package com.meldelix.words2.appbadging.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

public final class BadgingUtils {

    private static final int GAME_RESULT = 0;
    private static final int GAME_OPPONENT_MOVE = 1;
    private static final int GAME_USER_MOVE = 2;

    private BadgingUtils() {

    }

    /**
     * Counts the games and unread conversations that should be shown on the app icon badge.
     *
     * @return the given count plus the badge count of the non hidden games
     */
    public static int getBadgeCount(int challengeGamesBadgeCount) {
        int result         = 0;
        int currentBadgeId = 0;
        // Three counters, one per state group, indexed by the constants above; each counts games
        // whose conversation has unread messages.
        List<Integer> gameStateCounts = new ArrayList<>(3);
        gameStateCounts.add(GAME_RESULT, 0);
        gameStateCounts.add(GAME_OPPONENT_MOVE, 0);
        gameStateCounts.add(GAME_USER_MOVE, 0);

        List<Game> nonHiddenGames = W2ComponentProvider.get().provideGameRepository().getNonHiddenGames();
        int        gameIndex      = 0;
        int        gameCount      = nonHiddenGames.size();
        int        unreadSize     = 0;

        List<String> commaSeparatedUserIds = new ArrayList<>();
        while (gameIndex < gameCount) {
            Game game = nonHiddenGames.get(gameIndex);
            gameIndex++;

            if (!game.isSoloProgression()) {
                switch (game.getGameDisplayState()) {
                    case MOVE_OPPONENT:
                        currentBadgeId = GAME_OPPONENT_MOVE;
                        break;
                    case MOVE_USER:
                        currentBadgeId = GAME_USER_MOVE;
                        result++;
                        break;
                    case WON_USER:
                    case WON_OPPONENT:
                    case DRAW:
                    case RESIGNED_USER:
                    case RESIGNED_OPPONENT:
                        // Milliseconds since the game's last update, or -1 when it has none. A
                        // value of -1, or a negative age from a future timestamp, fails the check
                        // below, so the result is not counted.
                        long platformUpdatedAt = game.getUpdatedAt() == null ? -1 : System.currentTimeMillis() - (game.getUpdatedAt().getTime());

                        // we do not show game if displaystate did not change (we had updated game.last_viewed_at), or its platform updated_at value is older than the result games expiry
                        if (!game.hasViewedCurrentDisplayState() && platformUpdatedAt >= 0 && platformUpdatedAt < (Words2Config.getResultGamesExpiry())) {
                            // Example: a won game updated 1000 ms ago and not yet viewed, with an
                            // expiry above 1000 ms, adds one here.
                            result++;
                        }
                        currentBadgeId = GAME_RESULT;
                        break;
                    default:
                        // Other display states, like solo-progression games, get -1 and skip the
                        // unread check entirely.
                        currentBadgeId = -1;
                        break;
                }
            } else {
                currentBadgeId = -1;
            }

            if (currentBadgeId != -1) {
                try {
                    // Each conversation is counted only once
                    String conversationId = ConversationUtils.generateConversationId(game);
                    // A later game with the same conversation id sets unreadSize to 0, so its
                    // unread messages are not counted twice.
                    if (!commaSeparatedUserIds.contains(conversationId)) {
                        commaSeparatedUserIds.add(conversationId);
                        unreadSize = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
                    } else {
                        unreadSize = 0;
                    }
                } catch (UserNotFoundException e) {
                    e.printStackTrace();
                }

                if (unreadSize > 0) {
                    int badgeCountPerState = gameStateCounts.get(currentBadgeId) + 1;
                    gameStateCounts.set(currentBadgeId, badgeCountPerState);
                }
            }
        }
        // Example: two user-move games, one with unread messages, plus an opponent-move game with
        // unread messages, give result 2 and counters [0, 1, 1], so 4; with
        // challengeGamesBadgeCount 3 the method returns 7.
        result = result + gameStateCounts.get(0) + gameStateCounts.get(1) + gameStateCounts.get(2);
        return challengeGamesBadgeCount + result;
    }
}
