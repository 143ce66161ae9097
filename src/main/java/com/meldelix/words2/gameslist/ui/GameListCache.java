package com.meldelix.words2.gameslist.ui;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameVersionManager;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Holds the games list state: cached games, game ids with unsent local actions, unread chat counts
 * and conversation ids. Entries are only added or overwritten here; nothing clears them.
 */
@Singleton
public class GameListCache {
    private final LongSparseArray<Game> gamesById = new LongSparseArray<>();
    /**
     * Concurrent and sorted ascending, so first() yields the lowest queued game id and an id is
     * held at most once.
     */
    private final ConcurrentSkipListSet<Long> gameIdsForRetry = new ConcurrentSkipListSet<>();
    private final LongSparseArray<Integer> unreadCountsByGameId = new LongSparseArray<>();
    private final LongSparseArray<String> conversationIdsByGameId = new LongSparseArray<>();
    /**
     * Reverse of conversationIdsByGameId; all games against one opponent share one list.
     */
    private final Map<String, List<Long>> gameIdsByConversationId = new HashMap<>();
    protected boolean isTablet;
    protected final ExceptionLogger exceptionLogger;
    protected final GameCenter gameCenter;
    protected final IGameVersionManager gameVersionManager;

    private MoveRepository moveRepository;

    @Inject
    public GameListCache(@Named("is_tablet") boolean isTablet,
                         ExceptionLogger exceptionLogger,
                         GameCenter gameCenter,
                         IGameVersionManager gameVersionManager,
                         MoveRepository moveRepository) {
        this.isTablet = isTablet;
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.gameVersionManager = gameVersionManager;
        this.moveRepository = moveRepository;
    }

    public boolean hasPendingMoves() {
        return this.gameIdsForRetry.size() > 0;
    }

    public void addGameIdToRetryList(long gameId) {
        this.gameIdsForRetry.add(gameId);
    }

    public void removeGameIdFromRetryList(long gameId) {
        this.gameIdsForRetry.remove(gameId);
    }

    /**
     * Returns -1 when nothing is queued; catching the exception also covers the set emptying
     * between a size check and this call.
     */
    public long getNextGameIdFromRetryList() {
        try {
            return this.gameIdsForRetry.first();
        } catch (NoSuchElementException nse) {
            return -1;
        }
    }

    public boolean isGameIdOnRetryList(long gameId) {
        return this.gameIdsForRetry.contains(gameId);
    }

    private void cacheGame(Game game) {
        this.gamesById.put(game.getGameId(), game);
    }

    public Game getGame(long gameId) {
        return this.gamesById.get(gameId);
    }

    /**
     * Forces a reload of the count, but only for games already cached; unknown ids are ignored.
     */
    public void updateUnreadChatMessageCountForGame(long gameId) {
        Game game = getGame(gameId);
        if (game != null) {
            refreshUnreadCount(game, true);
        }
    }

    public void updateUnreadChatMessageCountForGames(List<Long> gameIds) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = gameIds.size(); i < size; i++) {
            updateUnreadChatMessageCountForGame(gameIds.get(i));
        }
    }

    public void updateUnreadChatMessageCountForGames(Set<Long> gameIds) {
        for (long gameId : gameIds) {
            updateUnreadChatMessageCountForGame(gameId);
        }
    }

    // may return null if there are no games for the conversationId
    public List<Long> getGameIdsForConversation(String conversationId) {
        return this.gameIdsByConversationId.get(conversationId);
    }

    public void parseOutGames(List<Game> games) {
        // The your-move opponents are rebuilt from this batch alone, while games cached by earlier
        // batches stay in gamesById.
        W2ComponentProvider.get().provideUserCenter().clearYourMoveOpponents();
        List<Long> gwfIds = new ArrayList<>();

        final int maximumSupportedGameVersion = this.gameVersionManager.getMaximumSupportedGameVersion();

        for (final Game activeGame : games) {
            // skip games against opponent id 4 and games newer than this client supports
            if (activeGame.getOpponentId() == 4L || activeGame.getGameModeVersion() > maximumSupportedGameVersion) {
                continue;
            }

            // Solo games are only queued for retry; they are neither cached nor given an unread
            // count.
            if (activeGame.isSoloProgression()) {
                GameAction nextLocalMove = moveRepository.getNextLocalMove(activeGame.getGameId());
                if (null != nextLocalMove) {
                    // The queued id is taken from the pending action, not from activeGame.
                    addGameIdToRetryList(nextLocalMove.getGameId());
                }
                continue;
            }

            //check for pending moves and record them.
            switch (activeGame.getGameDisplayState()) {
                case DRAW:
                    // This is a fallthrough
                case WON_OPPONENT:
                    // This is a fallthrough
                case WON_USER:
                    // This is a fallthrough
                case RESIGNED_OPPONENT:
                    // This is a fallthrough
                case RESIGNED_USER:
                    // This is a fallthrough
                case INVITE_DECLINED_USER:
                    // Finished games are cached but add nothing to the opponent lists.
                    this.cacheGame(activeGame);
                    break;
                case MOVE_OPPONENT:
                    GameAction nextOpponentLocalMove = moveRepository.getNextLocalMove(activeGame.getGameId());
                    if (nextOpponentLocalMove != null) {
                        this.addGameIdToRetryList(nextOpponentLocalMove.getGameId());
                    }
                    gwfIds.add(activeGame.getOpponentId());

                    this.cacheGame(activeGame);

                    Words2Application.getInstance().getUserCenter().addActiveOpponent(activeGame);
                    break;
                case MOVE_USER:
                    GameAction nextLocalGameAction = moveRepository.getNextLocalGameAction(activeGame.getGameId());
                    if (nextLocalGameAction != null) {
                        this.addGameIdToRetryList(nextLocalGameAction.getGameId());
                    }
                    // A pending local Move means the user's turn is already taken locally, so the
                    // game is cached without listing the opponent as active or your-move.
                    if (!(nextLocalGameAction instanceof Move)) {
                        gwfIds.add(activeGame.getOpponentId());
                        this.cacheGame(activeGame);

                        W2ComponentProvider.get().provideUserCenter().addActiveOpponent(activeGame);
                        W2ComponentProvider.get().provideUserCenter().addYourMoveOpponent(activeGame);
                    } else {
                        // a pending local move still caches the game, like the finished states
                        this.cacheGame(activeGame);
                    }
                    break;
            }

            // States not listed above are not cached but still reach here. Not forced, so a count
            // cached earlier is kept.
            refreshUnreadCount(activeGame, false);
        }
    }

    private boolean hasCachedUnreadCount(Game game) {
        return (this.unreadCountsByGameId.indexOfKey(game.getGameId()) >= 0);
    }

    /**
     * Example: games 10 and 11 against the same opponent map to one conversation id, whose list
     * becomes [10, 11].
     */
    private void loadUnreadCount(Game game) {
        long gameId = game.getGameId();

        try {
            int unreadCount;

            String conversationId = this.conversationIdsByGameId.get(gameId, null);
            // The conversation id is worked out once per game, so each game id is appended to the
            // reverse list only once.
            if (conversationId == null) {
                conversationId = ConversationUtils.generateConversationIdFromGWFID(game.getOpponentId());

                this.conversationIdsByGameId.put(gameId, conversationId);

                if (!this.gameIdsByConversationId.containsKey(conversationId)) {
                    this.gameIdsByConversationId.put(conversationId, new ArrayList<>());

                }

                this.gameIdsByConversationId.get(conversationId).add(gameId);
            }

            // Update how many messages we have unread
            unreadCount = Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
            // If the exception comes before this put, no count is cached and the next unforced
            // refresh tries again.
            this.unreadCountsByGameId.put(gameId, unreadCount);
        } catch (UserNotFoundException e) {
            // leave the unread count unchanged
        }
    }

    /**
     * Without force, a count loaded once is reused on every later parse.
     */
    private void refreshUnreadCount(Game game, boolean shouldForceUpdate) {
        if (shouldForceUpdate || !hasCachedUnreadCount(game)) {
            loadUnreadCount(game);
        }
    }
}
