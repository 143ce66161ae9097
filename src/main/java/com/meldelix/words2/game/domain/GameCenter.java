/*
 * Keeps track of the one game the user has open and answers queries over the stored games and
 * moves that the game list, analytics and opponent lookup depend on. Opening a game runs through
 * setCurrentGame, which starts a worker thread for makeGameCurrent: it clears any current game,
 * checks the game version, clears the game's notification, builds a manager from the stored game
 * and its sorted moves, stores it in currentGameManager, and posts the result to the main looper.
 * The list query getGames also changes stored state: it hides finished games beyond the requested
 * count. Several other queries call it, so they trigger that hiding too.
 */
package com.meldelix.words2.game.domain;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.toybox.notifications.INotificationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class GameCenter extends AppModelCenter {
    private static final String TAG = GameCenter.class.getSimpleName();
    private final Words2UserCenter userCenter;
    private final IGameVersionManager gameVersionManager;
    private final ILocalStorage localStorage;
    private final Words2ConnectivityManager connectivityManager;
    private final Words2ZTrackHelper zTrackHelper;
    private final GameRepository gameRepository;
    private final ExceptionLogger exceptionLogger;
    private final INotificationManager notificationManager;
    private final ConfigManager configManager;
    private final Words2Application application;
    /**
     * The manager of the open game, or null when no game is open. It is set only through
     * setCurrentGameManager, which makeGameCurrent calls from its worker thread, and it is cleared
     * by exitCurrentGame. The getters below throw GameNotFoundException while it is null.
     */
    private IGameManager currentGameManager; // null unless initialized
    private MoveRepository moveRepository;
    private final ZTrackManager zTrackManager;
    private final BuzzStatsRepository buzzStatsRepository;

    private RNHelper rnHelper;
    private final EventBus eventBus;

    /**
     * Maps each regular create type to its fast-mode counterpart. It is filled once in the
     * constructor and read only by getFastModeType.
     */
    private HashMap<GameCreateType, GameCreateType> fastModeTypes = new HashMap<GameCreateType, GameCreateType>();

    @Inject
    public GameCenter(final Words2UserCenter userCenter,
                      final IGameVersionManager gameVersionManager,
                      final ILocalStorage localStorage,
                      final ExceptionLogger exceptionLogger,
                      final INotificationManager notificationManager,
                      final ConfigManager configManager,
                      final Words2Application application,
                      final ZTrackManager zTrackManager,
                      final Words2ConnectivityManager connectivityManager,
                      final Words2ZTrackHelper zTrackHelper,
                      final BuzzStatsRepository buzzStatsRepository,
                      final GameRepository gameRepository,
                      final MoveRepository moveRepository,
                      final EventBus eventBus) {
        this.userCenter = userCenter;
        this.gameVersionManager = gameVersionManager;
        this.localStorage = localStorage;
        this.connectivityManager = connectivityManager;
        this.zTrackHelper = zTrackHelper;
        this.buzzStatsRepository = buzzStatsRepository;
        this.gameRepository = gameRepository;
        this.moveRepository = moveRepository;
        // Gives local storage a reference back to this center. This happens inside the
        // constructor, before the later fields are assigned.
        this.localStorage.setGameCenter(this);
        this.exceptionLogger = exceptionLogger;
        this.notificationManager = notificationManager;
        this.configManager = configManager;
        this.application = application;
        this.zTrackManager = zTrackManager;
        this.eventBus = eventBus;

        // Each key maps to its Fast-prefixed twin, except OfflineSoloMode, which maps to
        // FastSoloMode.
        this.fastModeTypes.put(GameCreateType.CreateGameSmartMatchButton, GameCreateType.FastCreateGameSmartMatchButton);
        this.fastModeTypes.put(GameCreateType.UsernameSearch, GameCreateType.FastUsernameSearch);
        this.fastModeTypes.put(GameCreateType.GameslistSmartMatchButton, GameCreateType.FastGameslistSmartMatchButton);
        this.fastModeTypes.put(GameCreateType.LeaderboardSmartMatchButton, GameCreateType.FastLeaderboardSmartMatchButton);
        this.fastModeTypes.put(GameCreateType.RematchCompletedGameslist, GameCreateType.FastRematchCompletedGameslist);
        this.fastModeTypes.put(GameCreateType.RematchEogPopup, GameCreateType.FastRematchEogPopup);

        this.fastModeTypes.put(GameCreateType.RematchResultsGameslist, GameCreateType.FastRematchResultsGameslist);
        this.fastModeTypes.put(GameCreateType.RematchGameBoardBottomButton, GameCreateType.FastRematchGameBoardBottomButton);
        this.fastModeTypes.put(GameCreateType.Recommended, GameCreateType.FastRecommended);
        this.fastModeTypes.put(GameCreateType.RecommendedCarousel, GameCreateType.FastRecommendedCarousel);
        this.fastModeTypes.put(GameCreateType.OfflineSoloMode, GameCreateType.FastSoloMode);

        this.fastModeTypes.put(GameCreateType.OtherProfile, GameCreateType.FastOtherProfile);
        this.fastModeTypes.put(GameCreateType.NewAndReturned, GameCreateType.FastNewAndReturned);
        this.fastModeTypes.put(GameCreateType.Alpha, GameCreateType.FastAlpha);
        this.fastModeTypes.put(GameCreateType.AlphaSearch, GameCreateType.FastAlphaSearch);
        this.fastModeTypes.put(GameCreateType.TopSuggestion, GameCreateType.FastTopSuggestion);

        this.fastModeTypes.put(GameCreateType.LeaderboardNameclicked, GameCreateType.FastLeaderboardNameclicked);
        this.fastModeTypes.put(GameCreateType.RematchEogFromSecondary, GameCreateType.FastRematchEogFromSecondary);
        this.fastModeTypes.put(GameCreateType.FeaturingCellSmartMatch, GameCreateType.FastFeaturingCellSmartMatch);
        this.fastModeTypes.put(GameCreateType.BrandedSoloPlay, GameCreateType.FastBrandedSoloPlay);
        this.fastModeTypes.put(GameCreateType.Discover, GameCreateType.FastDiscover);

        this.fastModeTypes.put(GameCreateType.DiscoverAlpha, GameCreateType.FastDiscoverAlpha);
        this.fastModeTypes.put(GameCreateType.DiscoverSecondary, GameCreateType.FastDiscoverSecondary);
        this.fastModeTypes.put(GameCreateType.DiscoverProfileCard, GameCreateType.FastDiscoverProfileCard);
        this.fastModeTypes.put(GameCreateType.DiscoverProfileCardAlpha, GameCreateType.FastDiscoverProfileCardAlpha);
        this.fastModeTypes.put(GameCreateType.DiscoverProfileCardSecondary, GameCreateType.FastDiscoverProfileCardSecondary);
        this.fastModeTypes.put(GameCreateType.EntryNotif, GameCreateType.FastEntryNotif);

        this.fastModeTypes.put(GameCreateType.FABSmartMatchButton, GameCreateType.FastFABSmartMatchButton);
        this.fastModeTypes.put(GameCreateType.FABMatchOfTheDay, GameCreateType.FastFABMatchOfTheDay);
        this.fastModeTypes.put(GameCreateType.SoloSeries, GameCreateType.FastSoloSeries);
        this.fastModeTypes.put(GameCreateType.DiscoverNew, GameCreateType.FastDiscoverNew);
        this.fastModeTypes.put(GameCreateType.DiscoverReact, GameCreateType.FastDiscoverReact);
        this.fastModeTypes.put(GameCreateType.DiscoverProfileCardNew, GameCreateType.FastDiscoverProfileCardNew);
        this.fastModeTypes.put(GameCreateType.DiscoverProfileCardReact, GameCreateType.FastDiscoverProfileCardReact);
        this.fastModeTypes.put(GameCreateType.DeepLink, GameCreateType.FastDeepLink);
        this.fastModeTypes.put(GameCreateType.StreaksLocalProfile, GameCreateType.FastStreaksLocalProfile);
    }

    /**
     * Returns the fast twin for a mapped type and the argument unchanged otherwise. For example,
     * DeepLink gives FastDeepLink, while FastDeepLink or any unmapped type comes back as itself. A
     * null argument is not a key of the HashMap, so it returns null.
     */
    public GameCreateType getFastModeType(GameCreateType gameCreateType) {
        if (this.fastModeTypes.containsKey(gameCreateType)) {
            gameCreateType = this.fastModeTypes.get(gameCreateType);
        }
        return gameCreateType;
    }


    public User getUser() throws UserNotFoundException {
        return this.userCenter.getUser();
    }

    /**
     * Builds a GameManager from the stored game and all of its moves. A GameNotFoundException
     * raised inside the try is logged and turned into a null return rather than rethrown, so
     * callers must check for null.
     */
    public IGameManager constructGameManager(final long gameId) throws GameNotFoundException {
        try {
            final Game game = this.gameRepository.getGame(gameId);
            final List<Move> moves = this.moveRepository.getMoves(gameId);
            // Sorts the repository's list in place before splitting it, so the local list and the
            // remote list both keep comparator order.
            Collections.sort(moves, Move.COMPARATOR);

            final List<Move> localMoves = new ArrayList<>();
            for (Move m : moves) {
                if (m.isLocal())
                    localMoves.add(m);
            }

            // Same split as the loop above, but keeping the moves that are not local.
            final List<Move> remoteMoves = getRemoteMoves(moves);
            return new GameManager(game, remoteMoves, localMoves);
        } catch (GameNotFoundException e) {
            final String oosMessage = "Game not found when trying to init GameManager. gameId: " + gameId;
            this.exceptionLogger.log(oosMessage);
            this.exceptionLogger.caughtException(new Exception(oosMessage));
            return null;
        }
    }

    /**
     * As updateOpponentInBackground, on the calling thread: for callers already off the UI thread,
     * such as the games sync.
     */
    public void updateOpponent(final Game game) {
        // Skips matchmaking games and games whose opponent id is -1, unless the opponent id is 4,
        // which always passes. For example, id 4 in matchmaking is updated, id -1 outside
        // matchmaking is skipped, and id 7 in matchmaking is skipped.
        if (game.getOpponentId() != 4L && (game.isMatchMaking() || game.getOpponentId() == -1L))
            return;
        updateOpponentName(game);
    }

    final void updateOpponentInBackground(final Game game) {
        // Only games with a known opponent are updated; opponent id 4 is always updated
        if (game.getOpponentId() != 4L && (game.isMatchMaking() || game.getOpponentId() == -1L))
            return;
        // Returns at once. The rename and any user creation happen later on a background thread.
        UIUtils.runOnBackgroundThread(() -> updateOpponentName(game));
    }

    /**
     * Renames the opponent's stored user to the name held on the game. If storage has no such
     * user, it creates one from the game's opponent id and name instead.
     */
    private void updateOpponentName(final Game game) {
        try {
            final User user = this.localStorage.getUser(game.getOpponentId());
            this.localStorage.updateUserName(user.getUserId(), game.getOpponentName());
            if (hasCurrentGame()) {
                // Invalidates the opponent of whichever game is current, even when that is not the
                // game being updated.
                this.currentGameManager.invalidateOpponent();
            }
        } catch (UserNotFoundException e) {
            this.localStorage.createUser(new User(game.getOpponentId(), game.getOpponentName()), false);
        }
    }

    /**
     * Keeps the non-local moves in their input order. This is the complement of the local filter
     * in constructGameManager.
     */
    private static List<Move> getRemoteMoves(final List<Move> allMoves) {
        final List<Move> remoteMoves = new ArrayList<>();
        for (Move m : allMoves) {
            if (!m.isLocal())
                remoteMoves.add(m);
        }
        return remoteMoves;
    }

    public Game getGame(final long gameId) throws GameNotFoundException {
        return this.gameRepository.getGame(gameId);
    }

    public int getYourTurnGameCount() {
        // -1 tells the overload to count every your-turn game.
        return getYourTurnGameCount(-1L);
    }

    public List<Game> getNextYourTurnGames() {
        return this.gameRepository.getYourMoveGames();
    }

    public List<Game> getSoloChallengeGamesWithPendingMoves() {
        final List<Game> games = this.gameRepository.getGames();
        final List<Game> soloChallengesWithPendingMoves = new ArrayList<>();

        for (Game g : games) {
            // Runs one pending-local-move lookup for each solo-progression game.
            if (g.isSoloProgression() && this.moveRepository.getNextLocalMove(g.getGameId()) != null) {
                soloChallengesWithPendingMoves.add(g);
            }
        }
        return soloChallengesWithPendingMoves;
    }

    /**
     * Returns non-hidden games, with offline games kept only when includeOfflineGames is true. A
     * negative count returns that list unfiltered. A count of zero returns only matchmaking and
     * in-turn games, with blocked opponents dropped. A positive count n appends up to n finished
     * or out-of-sync games and hides the finished ones after the cutoff. For example, with n=2 and
     * [A MOVE_USER, B WON_USER, C DRAW, D WON_OPPONENT, E MOVE_OPPONENT], the result is [A, E, B,
     * C] and D is hidden.
     */
    public List<Game> getGames(final int numberOfResultGames, final boolean includeOfflineGames) {
        List<Game> games = this.gameRepository.getNonHiddenGames();
        // Filter out offline games if the toggle is off
        if (!includeOfflineGames) {
            List<Game> filteredGames = new ArrayList<>();
            for (Game g : games) {
                if (!g.isOfflineGame())
                    filteredGames.add(g);
            }
            games = filteredGames;
        }

        if (games == null || games.size() == 0 || numberOfResultGames < 0)
            return games;

        final List<Game> plyingGames = new ArrayList<>();

        // -- Get all active games -- No limit on games.

        for (int i = 0; i < games.size(); i++) {
            final Game g = games.get(i);

            // Filter for blocked players here as well
            if (g != null
                    && !BlockUsersManager.getInstance().isUserBlocked( g.getOpponentId())
                    && (g.getGameDisplayState() == GameDisplayState.MATCHMAKING
                        || g.getGameDisplayState() == GameDisplayState.MOVE_USER
                        || g.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT
                    )
            ) {
                plyingGames.add(g);
            }
        }

        if (numberOfResultGames > 0) {
            // -- Get completed games -- Limit no. of games. Delete remaining.
            int counter_numberOfResultGames = 0;

            for (int i = 0; i < games.size(); i++) {
                final Game g = games.get(i);

                if (g != null &&
                        (g.getGameDisplayState() == GameDisplayState.DRAW
                        || g.getGameDisplayState() == GameDisplayState.WON_USER
                        || g.getGameDisplayState() == GameDisplayState.WON_OPPONENT
                        || g.getGameDisplayState() == GameDisplayState.RESIGNED_USER
                        || g.getGameDisplayState() == GameDisplayState.RESIGNED_OPPONENT
                        || g.getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER
                        || g.isGameOutOfSync())) {
                    // A finished solo-progression game that still has a pending local move is
                    // hidden. It is not listed and does not count toward the limit.
                    if (g.isSoloProgression() && this.moveRepository.getNextLocalMove(g.getGameId()) != null) {
                        this.gameRepository.updateGameDisplayState(g.getGameId(), -1, GameDisplayState.HIDDEN, null, -1L, null, null);
                    } else {
                        plyingGames.add(g);
                        counter_numberOfResultGames++;
                        // Once n finished games are listed, the later games are scanned for hiding
                        // and the method returns early.
                        if (counter_numberOfResultGames >= numberOfResultGames && numberOfResultGames > 0) {
                            // Mark remaining as hidden.
                            for (int j = i+1; j < games.size(); j++) {
                                final Game g2 = games.get(j);

                                // This hiding pass tests draw, won, invite-declined and
                                // out-of-sync. Resigned games past the cutoff are neither listed
                                // nor hidden.
                                if (g2 != null &&
                                        (g2.getGameDisplayState() == GameDisplayState.DRAW
                                                || g2.getGameDisplayState() == GameDisplayState.WON_USER
                                                || g2.getGameDisplayState() == GameDisplayState.WON_OPPONENT
                                                || g2.getGameDisplayState() == GameDisplayState.INVITE_DECLINED_USER
                                                || g2.isGameOutOfSync())) {
                                    this.gameRepository.updateGameDisplayState(g2.getGameId(), -1, GameDisplayState.HIDDEN, null, -1, null, null);
                                }
                            }

                            return plyingGames;
                        }
                    }
                }
            }
        }

        return plyingGames;
    }

    public List<Game> getGames(final boolean includeOfflineGames, final GameDisplayState ...states) {
        return this.gameRepository.findGames(includeOfflineGames, states);
    }
    
    public void updatingCurrentDisplayStateViewedIfNecessary(final long oldCurrentGameId, final long gameId) {
        // The && only dereferences currentGameManager when the two ids match, so a current game
        // must exist whenever they are equal.
        if (oldCurrentGameId == gameId && currentGameManager.isCurrentlyOnTheGameboard()) {
            this.gameRepository.updateGameCurrentDisplayStateViewed(oldCurrentGameId);
        }
    }

    public boolean hasCurrentGame() {
        return this.currentGameManager != null;
    }

    public void setCurrentGameManager(final IGameManager gm) {
        this.currentGameManager = gm;
    }

    public void setCurrentGame(final long gameId, final AppModelCallback<IGameManager> callback) {
        // Returns immediately. Each call starts its own thread, and the callback is later run on
        // the main thread.
        new Thread(() -> makeGameCurrent(gameId, callback)).start();
    }

    private void makeGameCurrent(final long gameId,
                                 final AppModelCallback callback) {
        // The previous game is cleared first, so any failure below leaves no game current.
        if (hasCurrentGame()) {
            exitCurrentGame();
        }
        try {
            final Game game = getGame(gameId);

            // A game whose mode version is newer than this client supports is rejected with
            // CouldntMakeGameCurrent. No manager is built for it.
            if (this.gameVersionManager.getMaximumSupportedGameVersion() < game.getGameModeVersion()) {
                if (callback != null)
                    new Handler(Looper.getMainLooper()).post(() -> errorMakeCurrentOnMainThread(callback, gameId));
                return;
            }

            IGameManager gm = null;
            try {

                // The notification id is the game id narrowed to int, which keeps only the low 32
                // bits of the long.
                this.notificationManager.clearLocalNotification(this.application, (int) gameId);

                // Initialize Game Manager
                gm = constructGameManager(gameId);
            } catch (final Throwable t) {
                Log.e(TAG, "Failed to construct game manager: " + t.getLocalizedMessage());
                // Any failure while building the manager marks the game out of sync and leaves gm
                // null.
                markGameAsOutOfSync(gameId, "Game " + gameId + " went out of sync while making current. Reason " + t.getLocalizedMessage());
            }

            // Stores gm even when it is null, so a failed build leaves hasCurrentGame false.
            setCurrentGameManager(gm);

            if (callback != null) {
                // The game is marked viewed only on success and only when a callback was given.
                // With a null callback, nothing is marked or posted.
                if (gm != null) {
                    this.gameRepository.updateGameCurrentDisplayStateViewed(gameId);
                    // completeMakeCurrent reads currentGameManager when the posted task runs on
                    // the main thread, not the local gm.
                    new Handler(Looper.getMainLooper()).post(() -> completeMakeCurrent(callback));
                }
                else
                    new Handler(Looper.getMainLooper()).post(() -> errorMakeCurrentAfterManagerFailure(callback, gameId));

            }
            return;
        } catch (final GameNotFoundException gnfx) {
            Log.e(TAG, "Error", gnfx);
            if (callback != null)
                new Handler(Looper.getMainLooper()).post(() ->errorMakeCurrentNotFound(callback, gameId));
        }
    }

    /**
     * The three error helpers report the same code and the same message with the game id. They
     * differ only in which failure path posts them.
     */
    private void errorMakeCurrentOnMainThread(AppModelCallback callback, long gameId) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, this.application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
    }

    private void completeMakeCurrent(AppModelCallback callback) {
        callback.onComplete(this.currentGameManager);
    }

    private void errorMakeCurrentAfterManagerFailure(AppModelCallback callback, long gameId) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, this.application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
    }

    private void errorMakeCurrentNotFound(AppModelCallback callback, long gameId) {
        callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, this.application.getString(R.string.error_message_game_make_current_failed, String.valueOf(gameId)));
    }

    /**
     * Only drops the reference. Nothing is called on the manager being released.
     */
    public void exitCurrentGame() {
        if (hasCurrentGame()) {
            setCurrentGameManager(null);
        }
    }

    public long getCurrentGameId() throws GameNotFoundException {
        if (hasCurrentGame())
            return this.currentGameManager.getGameId();
        throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
    }

    public Game getCurrentGame() throws GameNotFoundException {
        if (hasCurrentGame())
            return getGame(this.currentGameManager.getGameId());
        throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
    }

    public void hideGame(final long gameId, final boolean shouldSync) throws GameNotFoundException {
        // The local hide always happens, whether or not the server is told.
        this.gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.HIDDEN, null, -1L, null, null);
        // Send updateGameDataRequested to the server via rn
        if (shouldSync && gameId > 0) {
            try {
                final long userId = this.userCenter.getUserId();

                // A server message is sent only when shouldSync is true, gameId is positive and
                // the user id is positive. A missing user is logged and the local hide stands.
                if (userId > 0) {
                    // For game 42 and user 7, the event payload is a JSON object with gameId 42
                    // and gameData {"del_7": "1"}. The value is the string "1".
                    HashMap<String, String> gameData = new HashMap<>();
                    gameData.put("del_" + userId, "1");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("gameId", gameId);
                    map.put("gameData", gameData);
                    JSONObject jsom = new JSONObject(map);
                    application.getRNHelper().sendEvent("updateGameDataRequested", jsom.toString());
                }
            }
            catch (UserNotFoundException unf) {
                this.exceptionLogger.caughtException(unf);
            }

        }
    }

    public IGameManager getCurrentGameManager() throws GameNotFoundException {
        if (hasCurrentGame())
            return this.currentGameManager;
        throw new GameNotFoundException("Could not find a current game, as GameManager is not initialized");
    }

    public void markGameAsOutOfSync(final long gameId, final String reason) {
        // Non-positive ids are ignored, with no storage change and no tracking.
        if (gameId <= 0) {
            return;
        }

        GameData gameData = null;
        try {
            final Game game = getGame(gameId);
            // The reason is set on the loaded game before its game data is read and written with
            // the OUT_OF_SYNC state.
            game.setLocalOutOfSyncReason(reason);
            gameData = game.getGameData();
        } catch (GameNotFoundException gnfx) {
            this.exceptionLogger.log("GameNotFoundException 1 in GameCenter.markGameAsOutOfSync()");
            // A missing game is logged and skips both the state change and the tracking events.
            return;
        }
        this.gameRepository.updateGameDisplayState(gameId, -1, GameDisplayState.OUT_OF_SYNC, null, -1L, null, gameData);

        final String description = "Game " + gameId + " went out of sync. Reason: " + reason;
        // Reports the same description three ways: an analytics event, an oos_games count keyed by
        // reason, game id and software version, and the exception logger.
        this.zTrackManager.logEvent("state_info: active_games: oos", "Description", "Game went out of sync:" + description);
        this.zTrackManager.ztCount("oos_games", "android", reason, Long.toString(gameId), this.configManager.getSoftwareVersion(), null,null, true);
        this.exceptionLogger.log(description);
        this.exceptionLogger.caughtException(new Exception(description));
    }


    public boolean isSoloPlay() {
        // Returns false when no game is current.
        return this.currentGameManager != null && this.currentGameManager.isSoloPlay();
    }

    public int getActiveGames() {
        return this.gameRepository.getNumberOfActiveGames();
    }

    /**
     * Collects the opponent id of each game in getGames(-1, false), meaning every non-hidden
     * online game in any state. With opponents [5, 5, 9], it returns [5, 9] when checkUnique is
     * true and [5, 5, 9] otherwise. The uniqueness check does a linear contains for each game.
     */
    public List<Long> getAllIdsFromAllGames(final boolean checkUnique) {
        final List<Game> allGames = getGames(-1, false);
        final List<Long> ids = new ArrayList<>();
        if (ListUtils.isEmpty(allGames))
            return ids;

        for (Game g : allGames) {
            long id = g.getOpponentId();
            if (checkUnique && ids.contains(id))
                continue;
            ids.add(id);
        }

        return ids;
    }

    public void zTrackSessionTrackGamelist(final boolean isMidSession) {
        // Game counts are queried on a background thread
        UIUtils.runOnBackgroundThread(() -> trackGameListSession(isMidSession));

    }

    private void trackGameListSession(final boolean isMidSession) {
        final int yourTurn = this.gameRepository.getYourMoveGameCount();
        final int theirTurn = this.gameRepository.getTheirMoveGameCount();
        final int completed = this.gameRepository.getCompletedGameCount();

        // The total is your-turn plus their-turn games only. For example, 3 your-turn, 2
        // their-turn and 4 completed games give a total of "5", with completed reported
        // separately.
        final String event_name = isMidSession ? "mid_session" : "session_start";
        final String str_total = String.valueOf(yourTurn + theirTurn);
        final String str_yourTurn = String.valueOf(yourTurn);
        final String str_theirTurn = String.valueOf(theirTurn);
        final String str_completed = String.valueOf(completed);
        this.zTrackHelper.countFlowsSessionStats("game_states", event_name, str_yourTurn, str_theirTurn, str_completed, null, str_total);
    }

    public void zTrackSessionTrackSoloProgression() {
        // Count zero limits the list to matchmaking and in-turn games, including offline ones,
        // with blocked opponents dropped. Matchmaking games fall into neither counter below. This
        // runs on the calling thread.
        final List<Game> gameList = this.getGames(0, true);
        int numMyTurn = 0;
        int numTheirTurn = 0;
        for (int i = 0; i < gameList.size(); i++) {
            final Game game = gameList.get(i);
            switch (game.getGameDisplayState()) {
                case MOVE_OPPONENT:
                    numTheirTurn++;
                    break;
                case MOVE_USER:
                    numMyTurn++;
                    break;
            }
        }
        this.zTrackManager.ztCount("game_stats", "total_your_turn", null, null, null, String.valueOf(numMyTurn), null);
        this.zTrackManager.ztCount("game_stats", "total_their_turn", null, null, null, String.valueOf(numTheirTurn), null);
    }

    public boolean isAutoResigned(final Move move) {
        // A move counts as an auto-resign only when all four coordinates are 99. A null move
        // returns false.
        return move != null && move.getX1() == 99 && move.getX2() == 99
                && move.getY1() == 99 && move.getY2() == 99;
    }

    /**
     * @param idToFilterOut id of a game to leave out of the result, or null
     * @return the games where it is the user's turn
     */
    private List<Game> getPendingTurnGames(final Long idToFilterOut) {
        // Connectivity comes from the connectivity manager here. getYourTurnGameCount decides
        // online status through the user center instead.
        final boolean isOffline = !this.connectivityManager.isConnected();
        final List<Game> allYourTurnGames = this.gameRepository.getYourMoveGames();
        final List<Game> yourTurnGames = new ArrayList<>();

        for (Game g : allYourTurnGames) {
            final boolean hasFilterOutId = idToFilterOut != null && idToFilterOut == g.getGameId();
            //if we are offline, we just want to show offline games. don't want to mess with states
            if (isOffline && !g.isOfflineGame())
                continue;

            // The state is checked again on each game the repository returned. The excluded game
            // is matched by game id.
            if (g.getGameDisplayState() == GameDisplayState.MOVE_USER && !hasFilterOutId ) //exclude active one!

                yourTurnGames.add(g);
        }

        return yourTurnGames;
    }

    /**
     * Counts the games where it is the user's turn.
     *
     * @param exceptActiveGameId id of a game to leave out of the count, or -1 to count all
     * @return the number of games
     */
    public int getYourTurnGameCount(final long exceptActiveGameId) {
        // The branch depends on online status and the argument. Online with -1 uses the repository
        // count. Online with any other non-positive id counts MOVE_USER games whose serverId
        // differs from it; for example, 0 counts every game whose serverId is not 0. Offline, or
        // with a positive id, the result is the size of getPendingTurnGames, which filters by game
        // id.
        if (exceptActiveGameId <= 0) {
            final boolean isOnline = this.userCenter.isCurrentlyOnline(this.userCenter.getCurrentUserId());

            if (isOnline) {
                if (exceptActiveGameId == -1)
                    return this.gameRepository.getYourMoveGameCount();

                //count them all but this one!
                int count = 0;
                final List<Game> yourMoveGames = this.gameRepository.getYourMoveGames();
                for (Game game : yourMoveGames) {
                    if (game.getGameDisplayState() == GameDisplayState.MOVE_USER) {
                        if (game.serverId() != (exceptActiveGameId)) {
                            count = count + 1;
                        }
                    }
                }

                return count;
            }
        }

        return getPendingTurnGames(exceptActiveGameId).size();
    }

    public Game getNextYourTurnGameForGameThatWasAt(final int currentIndex) {
        final List<Game> list = getPendingTurnGames(null);
        // Sorts the pending list with YOUR_TURN_ORDER so that positions are stable between calls.
        Collections.sort(list, GameComparators.YOUR_TURN_ORDER);

        for (Game game : list) {
            final StringBuilder sb = new StringBuilder(" Id: ");
            sb.append(game.getGameId());
            sb.append(" display ");
            sb.append(game.getDisplayString());
        }
        if (list.size() == 0) {
            return null;
        }

        // A negative index starts from the first game. Larger indexes wrap, so with 3 games, index
        // 4 gives 4 % 3 = 1, the second game.
        if (currentIndex < 0)
            return list.get(0);

        return list.get(currentIndex % list.size());
    }

    /**
     * Walks the moves from last to first in repository order; they are not sorted here. For a move
     * with points "12" and words "cat,hat", it appends ["12","CAT","HAT"]; any move missing either
     * field appends ["",""]. No moves give an empty string. A move without custom properties, or a
     * missing game, makes the whole result null.
     */
    public String getWordHistoryForGame(final long gameId) {
        final StringBuilder sb = new StringBuilder();
        try {
            final List<Move> moves = this.moveRepository.getMoves(gameId);
            for (int i = moves.size()-1; i >= 0; i--) {
                final Move move = moves.get(i);

                if (move.getCustomProperties() == null)
                    return null;

                String points = move.getCustomProperties().get("points");
                String words = move.getCustomProperties().get("words");
                if(!TextUtils.isEmpty(points) && !TextUtils.isEmpty(words)){
                    sb.append("[\"");
                    sb.append(points);
                    sb.append("\",\"");
                    sb.append(words.toUpperCase(Locale.ENGLISH).replace(",", "\",\""));
                    sb.append("\"];");
                }else if(TextUtils.isEmpty(points) || TextUtils.isEmpty(words)){
                    sb.append("[\"\",\"\"];");
                }
            }

            return sb.toString();
        } catch (GameNotFoundException gnfx) {

        }

        return null;
    }

    public int getNumberOfGameOverGames() {
        // Counts draw and won games, offline included. Resigned and declined games are not
        // counted.
        return getGames(true, GameDisplayState.DRAW, GameDisplayState.WON_USER, GameDisplayState.WON_OPPONENT).size();
    }

    public int getNumberOfFastPlayGames() {
        // Goes through getGames with an effectively unlimited count. That call can still hide
        // solo-progression games that have pending moves, and it drops active games of blocked
        // opponents before counting FAST boards.
        final List<Game> games = getGames(Integer.MAX_VALUE, true);
        if (games == null) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getGameBoardMode() == GameBoardMode.FAST)
                count++;
        }
        return count;
    }

    public int getNumberOfMovesPlayed() {
        try {
            // Counts this user's moves across all stored games, or 0 when no user is stored.
            return this.moveRepository.getMovesByUser(this.userCenter.getUser().getUserId()).size();
        }
        catch (UserNotFoundException e) {
            return 0;
        }
    }

    public Game getGameByOpponent(final User user, final boolean preferNewGames) {
        return getGameByOpponent(user, preferNewGames, false);
    }

    public Game getGameByOpponent(final User user, final boolean preferNewGames, final boolean showOfflineGames) {
        return getGameByOpponent(user.getUserId(), preferNewGames, showOfflineGames);
    }

    public Game getGameByOpponent(final long userId, final boolean preferNewGames) {
        return getGameByOpponent(userId, preferNewGames, false);
    }
    /**
     * Picks one game against userId from getGames(10, ...), so it can also hide surplus finished
     * games. A later candidate replaces the match when its state ranks higher: MOVE_USER over
     * MOVE_OPPONENT over finished states, while other states such as matchmaking never replace.
     * For example, a MOVE_OPPONENT match is replaced by a MOVE_USER game, and a later WON_USER
     * game is then skipped.
     */
    public Game getGameByOpponent(final long userId, final boolean preferNewGames, final boolean showOfflineGames) {
        Game match = null;
        // Get Game From Opponent user - Send gameInfo
        // Get most recent game / Prefer interactable games
        final List<Game> games = getGames(10, showOfflineGames);
        for (Game g : games) {
            if (g.getOpponentId() == userId) {
                if (match != null) {
                    // For the same state, the date is updatedAt, falling back to createdAt.
                    if (g.getGameDisplayState() == match.getGameDisplayState()) {
                        // Choose most recent
                        Date oneDate = g.getUpdatedAt();
                        if (oneDate == null)
                            oneDate = g.getCreatedAt();
                        Date twoDate = match.getUpdatedAt();
                        if (twoDate == null)
                            twoDate = match.getCreatedAt();
                        // preferNewGames keeps a candidate only when it is strictly newer, and the
                        // opposite setting only when it is strictly older. A missing date on
                        // either side keeps the current match.
                        if (oneDate == null || twoDate == null || ((preferNewGames && oneDate.compareTo(twoDate) <= 0) || (!preferNewGames && oneDate.compareTo(twoDate) >= 0)))
                            continue;
                    } else {
                        // Choose eligible play state
                        switch (g.getGameDisplayState()) {
                            case MOVE_USER:
                                break;
                            case MOVE_OPPONENT:
                                if (match.getGameDisplayState() == GameDisplayState.MOVE_USER)
                                    continue;
                                break;
                            case WON_USER:
                            case WON_OPPONENT:
                            case INVITE_DECLINED_USER:
                            // A finished candidate replaces any match that is not in-turn,
                            // including a match in a different finished state, without comparing
                            // dates.
                            case DRAW:
                            case RESIGNED_USER:
                            case RESIGNED_OPPONENT:
                                if ((match.getGameDisplayState() == GameDisplayState.MOVE_USER)
                                        || (match.getGameDisplayState() == GameDisplayState.MOVE_OPPONENT))
                                    continue;
                                break;
                            default:
                                continue;
                        }
                    }
                }
                match = g;
            }
        }
        return match;
    }

    public void saveCustomValue(final long gameId, final String key, final String value) throws GameNotFoundException {
        final Game game = this.gameRepository.getGame(gameId);
        // Puts the key into the map the game returns and writes the whole map back, so an existing
        // value for the key is overwritten.
        final Map<String, String> update = game.getCustomData();
        update.put(key, value);
        this.gameRepository.updateGameCustomData(gameId, update);
    }

    public String getCustomValue(final long gameId, final String key) throws GameNotFoundException {
        final Game game = this.gameRepository.getGame(gameId);
        final Map<String, String> data = game.getCustomData();
        // Returns null when the map has no entry for the key.
        return data.get(key);
    }

    /**
     * True for any stored game that is neither out of sync nor hidden, finished games included. A
     * missing game gives false.
     */
    public boolean hasActiveGameInGamesList(final long id) {
        try {
            final Game g = this.gameRepository.getGame(id);
            if (!g.isGameOutOfSync()
                    && g.getGameDisplayState() != GameDisplayState.HIDDEN) {
                return true;
            }
        } catch (GameNotFoundException e) {
        }
        return false;
    }

    public void handleCustomGameState(final IGameManager gm) {
        // Intentionally blank.
    }

    /**
     * Stops as soon as the stats count alone reaches the threshold. Otherwise it adds active games
     * the user created, or active games with at least two moves, so a game created by someone else
     * with fewer than two moves is skipped. For example, stats 3 and threshold 5 with two
     * qualifying active games gives 3 + 2 = 5, which returns true.
     */
    public boolean allTimeEngagedGamesGreaterOrEqualTo(final int comparedGames) {
        int buzzStatsGames = this.buzzStatsRepository.getBuzzStatsGamesPlayed();
        if(buzzStatsGames >= comparedGames){
            return true;
        }

        int gamesSinceBuzzStats = 0;

        final List<Game> allActiveGames = getGames(true, GameDisplayState.MOVE_USER, GameDisplayState.MOVE_OPPONENT);

        try {
            final long myUserId = getUser().getUserId();

            for (Game g : allActiveGames) {
                if(g.getCreatedByUserId() != myUserId && g.getNumberOfMoves() < 2){
                    continue; //don't count passive games, game just needs 1 move
                }

                gamesSinceBuzzStats ++;
                if(gamesSinceBuzzStats + buzzStatsGames >= comparedGames){
                    return true;
                }
            }
        } catch (UserNotFoundException ignored) {

        }

        //add finished games
        int totalGames = gamesSinceBuzzStats + getNumberOfGameOverGames();

        if(totalGames >= comparedGames){
            return true;
        }

        return false;
    }

    public static class GameCenterException extends Exception {
        public GameCenterException(String message) {
            super(message);
        }
    }

    public interface LoadBitmapCallback {
        public void onSuccess(Bitmap bitmap);

        public void onFailure();
    }

    /**
     * Deletes all games with createType OfflineSoloMode or FastSoloMode from local storage and,
     * when solo games were deleted, cancels the classic solo mode alarm.
     */
    public void deleteOfflineModeGames() {
        for (GameCreateType createType : new GameCreateType[] {GameCreateType.OfflineSoloMode, GameCreateType.FastSoloMode}) {
            // Games are looked up by the create type's zTrack string.
            List<Game> games = gameRepository.findGamesByCreateType(createType.zTrackString());
            if (games.isEmpty()) {
                continue;
            }
            long[] gameIds = new long[games.size()];
            for (int i = 0; i < gameIds.length; i++) {
                gameIds[i] = games.get(i).getGameId();
            }
            gameRepository.deleteGames(gameIds);
            // Only deleting OfflineSoloMode games cancels the alarm. FastSoloMode deletions leave
            // it in place.
            if (createType == GameCreateType.OfflineSoloMode) {
                com.meldelix.words2.W2ComponentProvider.get().provideGameAlarmManager().cancelAlarmClassicModeBotTurn(-1L);
            }
        }
    }
}
