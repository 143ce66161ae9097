/*
 * Keeps the local games database in step with the server, while the React Native layer does the
 * network calls. refreshState sets refreshInProgress, queues a callback and sends
 * "gamesFetchRequested". The RN runtime answers through handleRNGameFetchResponse, which on a
 * background thread persists games, moves, user and config data in a transaction, notifies
 * observers and drains the queued callbacks. It may then reconcile the turn sections and ask for a
 * resync of out-of-sync games, sent as "resyncGamesRequested" and answered through
 * handleRNResyncGamesResponse, which deletes and recreates those games. The two in-progress flags
 * keep a new refresh from starting while either flow is pending.
 */
package com.meldelix.words2.game.domain;

import android.content.Intent;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.WritableNativeArray;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.functions.Actions;

/**
 * Injected as a singleton, so the queues and flags below are shared by every sync request that
 * goes through this instance.
 */
@Singleton
public class GameSyncManager implements EventBus.IEventHandler
{
  private static final String logTag = GameSyncManager.class.getSimpleName();
  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private InventoryManager inventoryManager;
  private ILocalStorage localStorage;
  private Words2Application application;
  /**
   * Package-private, unlike the other dependencies, because GameSyncManager$1 uses shortcutManager
   * and GameSyncManager$3 uses trackManager.
   */
  W2ShortcutManager shortcutManager;
  ZTrackManager trackManager;
  private GameRepository gameRepository;
  private EventBus eventBus;
  private ClaimableManager claimableManager;
  private FeatureManager featureManager;
  private ExceptionLogger exceptionLogger;
  private String applicationName;
  private ConfigManager configManager;
  private GameNotificationManager gameNotificationManager;
  private MoveManager moveManager;
  private GameObservers gameObservers;
  private MoveRepository moveRepository;
  private ReconcileGamesEOSConfig reconcileConfig;
  private W2CustomTilesRepository customTilesRepository;
  private GameListCache gameListCache;
  private RNHelper rnHelper;

  /**
   * Callbacks waiting for the next fetch response, in request order. refreshState adds one per
   * request, and handleSyncResult empties the queue on success and on failure, but not when the
   * current user is missing.
   */
  private Queue<SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>> syncCallbacks;
  /**
   * Filled by resyncOutOfSyncGames and emptied by handleRNResyncGamesResponse.
   */
  private Queue<SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>> resyncCallbacks;
  /**
   * Set when refreshState sends a fetch request and cleared at each exit of handleSyncResult.
   * While it is true, refreshState returns without doing anything.
   */
  private boolean refreshInProgress;
  /**
   * Observable shared with the React Native layer under "rnpolling.enabled", starting as false;
   * here it is only read, through isRNPollingEnabled.
   */
  private RNObservable<Boolean> rnPollingEnabled;

  /**
   * Set by APP_BACKGROUNDED and cleared by the next successful sync, which then refreshes
   * inventory.
   */
  private boolean appBackgrounded;
  /**
   * Lets the turn-section reconcile run once per period between APP_BACKGROUNDED events.
   */
  private boolean reconcileDone;

  @Inject
  GameSyncManager(final Words2UserCenter userCenter, final GameCenter gameCenter, final ILocalStorage localStorage, final Words2Application application,
                  final ZTrackManager trackManager, final InventoryManager inventoryManager, final GameRepository gameRepository, final EventBus eventBus,
                  final FeatureManager featureManager, final ClaimableManager claimableManager, final ExceptionLogger exceptionLogger,
                  @Named("application_name") final String applicationName, final ConfigManager configManager, final GameNotificationManager gameNotificationManager,
                  final MoveManager moveManager, final GameObservers gameObservers, final MoveRepository moveRepository,
                  final ReconcileGamesEOSConfig reconcileConfig, final W2ShortcutManager w2ShortcutManager, final W2CustomTilesRepository customTilesRepository,
                  final GameListCache gameListCache, final RNHelper rnHelper)
  {
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.inventoryManager = inventoryManager;
    this.localStorage = localStorage;
    this.application = application;
    this.trackManager = trackManager;
    this.gameRepository = gameRepository;
    this.eventBus = eventBus;
    this.featureManager = featureManager;
    this.claimableManager = claimableManager;
    this.exceptionLogger = exceptionLogger;
    this.applicationName = applicationName;
    this.configManager = configManager;
    this.gameNotificationManager = gameNotificationManager;
    this.moveManager = moveManager;
    this.gameObservers = gameObservers;
    this.moveRepository = moveRepository;
    this.reconcileConfig = reconcileConfig;
    this.shortcutManager = w2ShortcutManager;
    this.customTilesRepository = customTilesRepository;
    this.gameListCache = gameListCache;
    this.rnHelper = rnHelper;

    // FIFO queues, so callbacks are answered in the order their requests were made.
    syncCallbacks = new LinkedList<>();
    resyncCallbacks = new LinkedList<>();
    rnPollingEnabled = new RNObservableBoolean("rnpolling.enabled", false, false);
    // APP_BACKGROUNDED is the only event registered, so onEventDispatched receives no other type.
    this.eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
  }

  public boolean isRNPollingEnabled() {
    return rnPollingEnabled.get();
  }

  /**
   * Starts true so the first successful sync fetches the current user data. handleSyncResult
   * clears it with compareAndSet, and GameSyncManager$2 sets it again on error.
   */
  AtomicBoolean shouldRefreshCurrentUser = new AtomicBoolean(true);

  /**
   * Synchronous. Must be called from a background thread
   */
  private void refreshObservers()
  {
    // Passes null for every argument, unlike the call after a sync, which passes the collected id
    // sets. refreshState runs this on its own thread.
    this.gameObservers.notifyObserversOnRefresh(null, null, null, null, null);
  }

  /**
   * Invoked by the react native runtime after they send us a response back for all games
   */
  public void handleRNGameFetchResponse(final RemoteServiceSyncResult syncResult, final RemoteServiceErrorCode statusCode) {
    // The RN runtime calls in on its own thread. The work moves to a background thread because
    // handleSyncResult runs storage transactions and notifies observers synchronously.
    UIUtils.runOnBackgroundThread(() -> handleSyncResult(syncResult, statusCode));
  }

  /**
   * A null syncResult means the fetch failed and statusCode says why. Otherwise the result is
   * persisted, side data is stored, observers and callbacks are told, and reconcile and resync may
   * follow.
   */
  private void handleSyncResult(final RemoteServiceSyncResult syncResult, final RemoteServiceErrorCode statusCode) {
    // capture the error and notify observers, if we have one
    if (syncResult == null) {
      final AppModelErrorCode errorCode;
      final String errorMessage;
      // Maps the remote status to an app error and message. For example, NoConnection gives a
      // message formatted with applicationName, and any unlisted status, including null, falls
      // through to UnexpectedFailure.
      if (statusCode == RemoteServiceErrorCode.NoConnection)
      {
        errorCode = AppModelErrorCode.NoConnection;
        errorMessage = String.format(this.application.getString(R.string.error_message_internet_connection_required_message), this.applicationName);
      }
      else if (statusCode == RemoteServiceErrorCode.InternalServerError)
      {
        errorCode = AppModelErrorCode.UnknownServerFailure;
        errorMessage = this.application.getString(R.string.error_message_remote_service_command_unknown_server_error);
      }
      else if (statusCode == RemoteServiceErrorCode.Timeout)
      {
        errorCode = AppModelErrorCode.Timeout;
        errorMessage = this.application.getString(R.string.error_message_remote_service_command_timeout);
      }
      else if (statusCode == RemoteServiceErrorCode.UnauthorizedAccess)
      {
        errorCode = AppModelErrorCode.UnauthorizedAccess;
        errorMessage = this.application.getString(R.string.error_message_remote_service_command_access_unauthorized);
      }
      else
      {
        errorCode = AppModelErrorCode.UnexpectedFailure;
        errorMessage = this.application.getString(R.string.error_message_remote_service_command_unknown_error);
      }

      this.gameObservers.notifyObserversOnRefreshError(errorCode, errorMessage);
      // The waiting callbacks hear of the failure, and a later refreshState may ask again.
      SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> callback = syncCallbacks.poll();
      while (callback != null) {
        callback.onError(0, statusCode, null);
        callback = syncCallbacks.poll();
      }
      // Without this reset every later refreshState call would be ignored.
      this.refreshInProgress = false;
      return;
    }

    // persist the result
    final Set<Long> changedGameIds = new HashSet<>();
    // applySyncResult fills these sets inside the transaction, and handleSyncResult hands them to
    // observers afterwards.
    final Set<Long> newGameIds = new HashSet<>();
    final Set<Long> nudgedGameIds = new HashSet<>();
    final LongSparseArray<GameOverReason> gameOverReasons = new LongSparseArray<>();
    final Set<Long> moveIds = new HashSet<>();
    final Set<Long> seenOpponentIds = new HashSet<>();
    try {
      // Throws UserNotFoundException when there is no user, which leads to the early return below.
      final User currentUser = this.userCenter.getUser();

      // applySyncResult runs as one localStorage transaction and records its changes in the sets
      // declared above.
      this.localStorage.performTransaction(() -> applySyncResult(currentUser, syncResult, seenOpponentIds, changedGameIds, newGameIds,
                                                                 nudgedGameIds, moveIds, gameOverReasons));
    } catch (UserNotFoundException e) {
      // With no current user nothing is persisted, and observers are not notified. Queued
      // callbacks wait for the next response, which a later refreshState may ask for.
      this.refreshInProgress = false;
      return;
    }

    // update the current user
    try {
      // Throws UserNotFoundException without a current user; the catch below only logs it, and the
      // sync goes on.
      this.localStorage.updateCurrentUserFromSync(syncResult.getUser());

      // Save the poll timers, EULA date and features sent by the server
      User syncUser = syncResult.getUser();
      if (syncUser.getServerProperties() != null) {
        Map<String, Object> serverProperties = syncUser.getServerProperties();
        // Each value is cast to the type it is read as. A value of another type raises
        // ClassCastException, which the catch below does not handle.
        Long backgroundPollTimer = (Long)serverProperties.get("BackgroundPollTimer");
        Long shortPollTimer = (Long)serverProperties.get("ShortPollTimer");
        Long longPollTimer = (Long)serverProperties.get("LongPollTimer");
        Date currentEulaDate = (Date)serverProperties.get("CurrentEulaDate");
        String features = (String)serverProperties.get("features");
        Long mergeNotificationTimer = (Long)serverProperties.get("MergeLockedNotificationTimer");

        // Each setting is written only when the server sent it, so a missing key keeps the stored
        // value.
        if (shortPollTimer != null) {
          this.configManager.setLong("ShortPollTimer", shortPollTimer);
        }
        if (longPollTimer != null) {
          this.configManager.setLong("LongPollTimer", longPollTimer);
        }
        if (backgroundPollTimer != null) {
          this.configManager.setLong("BackgroundPollTimer", backgroundPollTimer);
        }
        if (currentEulaDate != null) {
          this.configManager.setLong("CurrentEulaDate", currentEulaDate.getTime());
        }
        if (mergeNotificationTimer != null) {
          this.configManager.setLong("MergeLockedNotificationTimer", mergeNotificationTimer);
        }

        if (features != null) {
          // A null features value leaves features untouched. An empty string needs its own branch
          // because "".split(",") returns one empty string, which would commit [""]. Otherwise
          // "a,b" is committed as [a, b].
          if (features.length() == 0) {
            this.featureManager.commitFeatures(new ArrayList<>());
          }
          else {
            String[] featureArray = features.split(",");
            List<String> featureList = Arrays.asList(featureArray);
            this.featureManager.commitFeatures(featureList);
          }
        }
      }
    } catch (final UserNotFoundException e) {
      //noinspection AndroidLintLogConditional
      Log.e(logTag, "Error", e);
    }

    try {
      User syncResultUser = syncResult.getUser();
      // The daily drip package event goes out only when the sync's user matches the signed-in user
      // id; getUserId may throw, and that is only logged.
      if (syncResultUser != null && syncResultUser.getUserId() == userCenter.getUserId()) {
        eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED, syncResult.getDailyDripPackageName()));
      }
    } catch (UserNotFoundException e) {
      //noinspection AndroidLintLogConditional
      Log.e(logTag, "Error", e);
    }

    // Persist configs to database
    final List<CustomTilesetMetaDataDatabaseModel> tilesetsMetaDatas = syncResult.getCustomTilesetMetaDatas();
    // Tileset metadata is stored only when the list has entries, so an empty list leaves stored
    // metadata alone.
    if (!ListUtils.isEmpty(tilesetsMetaDatas)) {
      this.customTilesRepository.persistMetaDatas(tilesetsMetaDatas);
    }

    // compareAndSet checks and clears the flag in one atomic step, so two overlapping syncs cannot
    // both start the fetch.
    if (this.shouldRefreshCurrentUser.compareAndSet(true, false)) {
      // fetch the current user data once, retrying on the next sync if it fails
      userCenter.getCurrentUserData(new GameSyncManager$2(this));
    }

    // update our online status
    final LongSparseArray<Long> differences = syncResult.getPresence();
    // Presence times are updated only when the server reported at least one difference.
    if (differences != null && differences.size() > 0) {
      this.userCenter.setLastOnlineTime(differences);
    }

    // Update the local repository for the player's claimable items balances.
    List<ClaimableItem> claimableItems = syncResult.getClaimableItems();
    // A null or empty list becomes an empty list, so updateClaimableItemInventory is still called
    // with nothing rather than skipped.
    if (ListUtils.isEmpty(claimableItems)) {
      claimableItems = new ArrayList<>();
    }
    this.claimableManager.updateClaimableItemInventory(claimableItems);

    // if the app was backgrounded since the last sync, update inventory
    if (appBackgrounded) {
      // An expired temporary no-ads item forces a full inventory refresh; otherwise the manager
      // updates only if needed. Both run on the executor scheduler, and Actions.empty() ignores
      // their results and errors.
      if (this.inventoryManager.isNoAdsTempExpired()) {
        this.inventoryManager.refreshInventoryItems().subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());
      } else {
        this.inventoryManager.updateInventoryIfNeeded().subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());
      }
      // Cleared so only the first successful sync after backgrounding touches inventory.
      appBackgrounded = false;
    }

    // Observers are told after storage is written and before the callbacks run, so
    // GameSyncManager$1 sends its events after observers have the new ids.
    this.gameObservers.notifyObserversOnRefresh(changedGameIds, moveIds, seenOpponentIds, gameOverReasons, newGameIds);

    // call callbacks
    SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> callback = syncCallbacks.poll();
    while (callback != null) {
      if (syncResult != null) {
        callback.onPostExecute(0, syncResult);
      }
      else {
        callback.onError(0, statusCode, null);
      }
      callback = syncCallbacks.poll();
    }

    // check for necessity to reconcile our games with server's view
    final boolean reconcileEnabled = this.reconcileConfig.markOutOfSyncEnabled || this.reconcileConfig.logOutOfSyncEnabled;
    final boolean shouldReconcileGamesSections = reconcileEnabled && !this.reconcileDone && !this.gameListCache.hasPendingMoves() && !this.moveManager.hasInFlightGameActions();
    if (shouldReconcileGamesSections) {
      this.localStorage.performTransaction(this::reconcileGameSections);
      this.reconcileDone = true;
    }

    // Behind the "wf_resync_oos_games" feature. It looks for OUT_OF_SYNC games, including any the
    // reconcile just marked.
    if (this.featureManager.isActive("wf_resync_oos_games")) {
      resyncOutOfSyncGames();
    }
    // Cleared last, after any resync request has already set resyncInProgress, so refreshState
    // stays blocked until that finishes.
    this.refreshInProgress = false;
  }

  /**
   * Runs inside the transaction from handleSyncResult. It writes or creates each game, applies
   * moves game by game, advances the user's sync markers and then hides tagged games. The set
   * arguments are outputs.
   */
  private void applySyncResult(final User currentUser, final RemoteServiceSyncResult syncResult, final Set<Long> seenOpponentIds,
                               final Set<Long> changedGameIds, final Set<Long> newGameIds, final Set<Long> nudgedGameIds,
                               final Set<Long> moveIds, final LongSparseArray<GameOverReason> gameOverReasons) {
    // save the newest lastsysdate and lastsyncmoveid, based on what came from the results
    Date lastSyncGameDate = currentUser.getLastSyncGameDate();
    long lastSyncMoveId = currentUser.getLastSyncMoveId();

    // Stays -3 when getCurrentGameId finds no current game.
    long currentGameId = -3;
    try {
      currentGameId = this.gameCenter.getCurrentGameId();
    } catch (GameNotFoundException ignored) {}

    // save games first
    final List<Game> games = syncResult.getGames();
    for (Game game : games) {
      // handle each opponent only once
      if (!seenOpponentIds.contains(game.getOpponentId())) {
        this.gameCenter.updateOpponent(game);
      }

      seenOpponentIds.add(game.getOpponentId());

      Game savedGame = null;
      try {
        savedGame = this.gameRepository.getGame(game.getGameId());
        // if the game currently has a displaystate of matchmaking but it is no longer, move it to its server state
        if (savedGame.getGameDisplayState() == GameDisplayState.MATCHMAKING && !game.isMatchMaking()) {
          final long createdByUserId = game.getCreatedByUserId();
          final GameDisplayState updatedGameDisplayState;
          // Traced: a game created by the opponent leaves matchmaking as MOVE_OPPONENT, and one
          // created by anyone else becomes MOVE_USER.
          if (createdByUserId == game.getOpponentId()) {
            updatedGameDisplayState = GameDisplayState.MOVE_OPPONENT;
          } else {
            updatedGameDisplayState = GameDisplayState.MOVE_USER;
          }
          this.gameRepository.updateGameDisplayState(game.getGameId(), createdByUserId, updatedGameDisplayState, null, game.getOpponentId(),
              game.getOpponentName(), game.getGameData());

          // mark as changed so that observers get notified
          changedGameIds.add(game.getGameId());
          // Counted as new here, but dropped again below if more than one move for it arrives in
          // this sync.
          newGameIds.add(game.getGameId());
        }

        // Runs for every game already stored, including one just moved out of matchmaking.
        this.gameRepository.updateGameData(game.getGameId(), game.getIntermediateState(), game.getGameModeVersion(), game.getGameData());
      } catch (GameNotFoundException e) {
        // the game is not stored locally yet, create it
        this.gameRepository.createGame(game);
        changedGameIds.add(game.getGameId());
      }

      // A nudge is counted only when the server game has a nudge time, the stored copy had none,
      // and it is the user's turn, taken from the stored game when there is one. For example, a
      // stored count of 2 becomes 3, and a newly created game gets 1.
      final Date existingNudgeTimestamp = savedGame != null ? savedGame.getNudgeTimestamp() : null;
      final boolean hasUnseenNudge = game.getNudgeTimestamp() != null && existingNudgeTimestamp == null;
      final boolean isUserTurn = (savedGame != null ? savedGame : game).isYourTurn();
      final boolean shouldStorePendingNudge = hasUnseenNudge && isUserTurn;

      // If there is a newer nudge in the game
      if (shouldStorePendingNudge) {
        nudgedGameIds.add(game.getGameId());
        changedGameIds.add(game.getGameId());
        int numNudges = savedGame == null ? 0 : savedGame.getNumUnviewedNudges();
        this.gameRepository.updateNumUnviewedNudges(game.getGameId(), numNudges + 1);
      }

      // Keeps the latest createdAt among the synced games, starting from the stored date or from
      // the first game when none is stored.
      if (lastSyncGameDate == null || lastSyncGameDate.before(game.getCreatedAt())) {
        lastSyncGameDate = game.getCreatedAt();
      }
    }

    // dispatch moves
    final List<Move> moves = syncResult.getMoves();
    // Sorts the result's list in place, so each per-game list below keeps Move.COMPARATOR order.
    Collections.sort(moves, Move.COMPARATOR);

    // Separate moves out by game id
    final LongSparseArray<List<Move>> movesByGame = new LongSparseArray<>();
    for (Move move : moves) {
      List<Move> moveList = movesByGame.get(move.getGameId());
      if (moveList == null)
      {
        moveList = new ArrayList<>();
        movesByGame.put(move.getGameId(), moveList);
      }
      moveList.add(move);

      moveIds.add(move.getMoveId());

      // A game with any incoming move counts as changed, even when the game itself was not in this
      // sync.
      changedGameIds.add(move.getGameId());

      if (lastSyncMoveId < move.getMoveId()) {
        lastSyncMoveId = move.getMoveId();
      }
    }

    // Dispatch the moves to the move manager, one game at a time.
    for (int i = 0, size = movesByGame.size(); i < size; i++) {

      final List<Move> movesToDispatch = movesByGame.valueAt(i);

      // A non-null GameOverReason is stored under the game's id, and the current game's display
      // state may be marked viewed.
      GameOverReason gameOverReason = this.moveManager.handleIncomingMoves(movesToDispatch, false);
      if (gameOverReason != null) {
        final long gameId = movesToDispatch.get(0).getGameId();

        gameOverReasons.put(gameId, gameOverReason);
        this.gameCenter.updatingCurrentDisplayStateViewedIfNecessary(currentGameId, gameId);
      }

      // For example, a game that left matchmaking and received two moves in the same sync is no
      // longer reported as new.
      if (movesToDispatch.size() > 1) {
        newGameIds.remove(movesToDispatch.get(0).getGameId());
      }
    }

    try {
      // The advanced markers are saved even if one part failed; a missing user is only logged.
      this.localStorage.updateCurrentUserRefreshState(lastSyncGameDate, lastSyncMoveId);
    } catch (UserNotFoundException e) {
      //noinspection AndroidLintLogConditional
      Log.e(logTag, "Error", e);
    }

    // Runs after the games have been created above, so hideGame can find the ones just created.
    processSyncGames(syncResult);
  }

  /**
   * Hides the synced games whose hide tags contain the current user id,
   * then announces that the games database was updated.
   */
  private void processSyncGames(final RemoteServiceSyncResult syncResult)
  {
    String userId = null;
    try
    {
      // The id is compared as a string against hideGameTags. Without a user the method returns
      // before GAMES_DB_UPDATED_AFTER_SYNC is sent.
      userId = String.valueOf(this.userCenter.getUserId());
    }
    catch (final UserNotFoundException ex)
    {
      this.exceptionLogger.caughtException(ex);
      return;
    }

    final List<Game> resultGames = syncResult.getGames();
    final int resultGamesSize = resultGames.size();
    for (int i= 0; i < resultGamesSize; i++)
    {
      // we check if this user is in the game's hide tags
      final Game game = resultGames.get(i);
      final GameData data = game.getGameData();
      // Games with no hide tags are skipped.
      if (data.hideGameTags != null && data.hideGameTags.contains(userId))
      {
        // hide it
        try
        {
          this.gameCenter.hideGame(game.getGameId(), false);
        }
        catch (final GameNotFoundException ex)
        {
          this.exceptionLogger.caughtException(ex);
        }
      }
    }

    // Sent whether or not any game was hidden.
    this.eventBus.dispatchEvent(new Event(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC));
  }

  /**
   * Compares local MOVE_USER and MOVE_OPPONENT game ids with the server's lists stored on the
   * current user, one section at a time.
   */
  private void reconcileGameSections()
  {
    final List<Long> localYourTurnGames = this.gameRepository.getGameIds(GameDisplayState.MOVE_USER);
    final List<Long> localTheirTurnGames = this.gameRepository.getGameIds(GameDisplayState.MOVE_OPPONENT);

    final Set<Long> localYourTurnGameIdSet = new HashSet<>(localYourTurnGames);
    final Set<Long> localTheirTurnGameIdSet = new HashSet<>(localTheirTurnGames);

    try {
      // Fetch server game ids
      final User currentUser = this.localStorage.getUser();
      final Set<Long> serverYourTurnGameIdSet = currentUser.getYourTurnServerGameIds();
      final Set<Long> serverTheirTurnGameIdSet = currentUser.getTheirTurnServerGameIds();

      // Fetch all game ids from server and remove them from section sets
      final Set<Long> serverAllGameIdSet = currentUser.getServerGameIds();
      serverAllGameIdSet.removeAll(serverYourTurnGameIdSet);
      serverAllGameIdSet.removeAll(serverTheirTurnGameIdSet);

      // Each section is compared on its own, so a game that is your_turn locally but their_turn on
      // the server is reported in both sections.
      reconcileSection(localYourTurnGameIdSet, serverYourTurnGameIdSet, false, "your_turn");
      reconcileSection(localTheirTurnGameIdSet, serverTheirTurnGameIdSet, false, "their_turn");
    } catch (UserNotFoundException e) {
      // Wrapped in a new exception with a message that names the reconcile step before it is
      // logged.
      final UserNotFoundException reconcileUserNotFoundException =
          new UserNotFoundException("Unable to find current user for sanitizing games");
      this.exceptionLogger.caughtException(reconcileUserNotFoundException);
    }
  }

  /**
   * Compares the two sets both ways. For example, local {1,2} against server {2,3} flags 3 with
   * "unexpected_game_in_section_" plus the section and 1 with "expected_game_in_section_" plus the
   * section. Each finding is logged and/or marked according to the two config flags.
   */
  private void reconcileSection(final Set<Long> localIds, final Set<Long> serverIds, boolean markLocalOOSGamesOOS, final String sectionDesc)
  {
    // Matching sets end the check with nothing logged or marked.
    if (localIds.equals(serverIds)) {
      // sets were clear from differences
      new StringBuilder("Reconcile was clear: ").append(sectionDesc);
      return;
    }

    // If the server has game ids that the client doesn't locally, log if enabled and mark as OOS if enabled.
    final Set<Long> onServerButNotOnClient = new HashSet<>(serverIds);
    onServerButNotOnClient.removeAll(localIds);
    if (!SetUtils.isEmpty(onServerButNotOnClient)) {
      if (this.reconcileConfig.logOutOfSyncEnabled) {
        final Exception reconcileException = new Exception("Reconcile games OOS: " + onServerButNotOnClient + " reason: " + sectionDesc);
        this.exceptionLogger.caughtException(reconcileException);
      }

      if (this.reconcileConfig.markOutOfSyncEnabled) {
        markGamesOutOfSync(onServerButNotOnClient, "unexpected_game_in_section_" + sectionDesc);
      }
    }

    // If the client has game ids that the server does not, log if enabled and mark as OOS if enabled.
    final Set<Long> onClientButNotOnServer = new HashSet<>(localIds);
    onClientButNotOnServer.removeAll(serverIds);
    if (!SetUtils.isEmpty(onClientButNotOnServer)) {
      if (this.reconcileConfig.logOutOfSyncEnabled) {
        final Exception reconcileException = new Exception("Reconcile games OOS: " + onClientButNotOnServer + " reason: " + sectionDesc);
        this.exceptionLogger.caughtException(reconcileException);
      }

      if (this.reconcileConfig.markOutOfSyncEnabled) {
        markGamesOutOfSync(onClientButNotOnServer, "expected_game_in_section_" + sectionDesc);
      }
    }
  }

  /**
   * Ids of zero or below are skipped, and matchmaking games are never marked. A
   * GameNotFoundException is logged, and the loop goes on to the next id.
   */
  private void markGamesOutOfSync(final Iterable<Long> gameIds, final String reason) {
    for (final Long id : gameIds)
    {
      try
      {
        if (id > 0) {
          final Game game = this.gameCenter.getGame(id);
          if (game != null) {
            // unless this is a match making game, mark it as OOS
            if (!game.isMatchMaking()) {
              this.gameCenter.markGameAsOutOfSync(id, reason);
            }
          } else {
            // if we couldnt find it, mark it as OOS
            this.gameCenter.markGameAsOutOfSync(id, reason);
          }
        }
      }
      catch (GameNotFoundException e)
      {
        // the game might have been deleted from the local db in the meantime; log it and go on
        final GameNotFoundException finalException = new GameNotFoundException("Unable to find game to mark as OOS "+ e.getMessage());
        this.exceptionLogger.caughtException(finalException);
      }
    }
  }


  /**
   * Called from GameSyncManager$3.onPostExecute and from handleRNResyncGamesResponse when
   * shouldProcess is true. It runs the delete and recreate as one transaction.
   */
  void handleResyncResult(final RemoteServiceResyncResult resyncResult)
  {
    // handle games
    this.localStorage.performTransaction(() -> this.deleteGamesAndMoves(resyncResult));
  }

  private void deleteGamesAndMoves(final RemoteServiceResyncResult result) {
    // A null result changes nothing.
    if (result != null) {
      // first, delete the local games, and moves, that came from result (they were locally out of sync with the server)
      final List<Game> games = result.getGames();
      final int gamesSize = result.getGames().size();

      final List<Long> outOfSyncGameIds = new ArrayList<>();
      for (int i = 0; i < gamesSize; i++)
      {
        if (games.get(i).getGameId() > 0) {
          outOfSyncGameIds.add(games.get(i).getGameId());
        }
      }

      // Games, moves and partial moves for these ids are deleted before recreateGamesAndMoves
      // inserts the server's copies.
      this.gameRepository.deleteGames(outOfSyncGameIds);
      this.moveRepository.deleteMovesFromGames(outOfSyncGameIds);
      this.moveRepository.deletePartialMovesFromGames(outOfSyncGameIds);

      // then insert what came over from the server
      recreateGamesAndMoves(result);
    }
  }

  /**
   * Package-private so GameSyncManager$3 can clear it. resyncOutOfSyncGames sets it, and
   * refreshState refuses to start while it is true.
   */
  boolean resyncInProgress;

  private void resyncOutOfSyncGames()
  {
    // Created on every call but queued only when there are out-of-sync games.
    final SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> callback = new GameSyncManager$3(this, this.application, null);

    final List<Long> outOfSyncGameIds = this.gameRepository.getGameIds(GameDisplayState.OUT_OF_SYNC);

    if (outOfSyncGameIds != null && outOfSyncGameIds.size() > 0) {
      this.exceptionLogger.log(logTag, "Resyncing OOS Games: " + outOfSyncGameIds);
      this.resyncInProgress = true;
      final WritableNativeArray outOfSyncGameIdArray = new WritableNativeArray();
      for (final Long id : outOfSyncGameIds) {
        // React Native arrays carry numbers as doubles, so each id is pushed with pushDouble.
        outOfSyncGameIdArray.pushDouble(id);
      }

      // Queued before the event goes out, so handleRNResyncGamesResponse finds it when the reply
      // arrives.
      this.resyncCallbacks.offer(callback);
      this.rnHelper.sendEvent("resyncGamesRequested", outOfSyncGameIdArray);
    }
  }

  /**
   * Each waiting callback gets onPostExecute with the result, or onError with statusCode when the
   * result is null. Then, when shouldProcess is true, the result is also passed to
   * handleResyncResult, which does nothing with null.
   */
  public void handleRNResyncGamesResponse(final RemoteServiceResyncResult syncResult, final RemoteServiceErrorCode statusCode, final Boolean shouldProcess) {
    // call callbacks
    SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void> callback = resyncCallbacks.poll();
    while (callback != null) {
      if (syncResult != null) {
        callback.onPostExecute(0, syncResult);
      }
      else {
        callback.onError(0, statusCode, null);
      }
      callback = resyncCallbacks.poll();
    }

    if (shouldProcess) {
      handleResyncResult(syncResult);
    }
  }

  /**
   * Creates every game, calling updateOpponent once per opponent, then hands the sorted moves to
   * moveManager in runs that share a game id. For example, sorted moves for games 5, 5 and 7 go
   * out as [5,5] and then [7].
   */
  private void recreateGamesAndMoves(final RemoteServiceResyncResult resyncResult) {
    // create all games in the local database
    final Set<Long> seenOpponentIds = new HashSet<>();
    for (final Game game : resyncResult.getGames()) {
      // handle each opponent only once
      if (!seenOpponentIds.contains(game.getOpponentId())) {
        this.gameCenter.updateOpponent(game);
      }

      seenOpponentIds.add(game.getOpponentId());

      this.gameRepository.createGame(game);
    }

    // insert all moves in the local database
    final List<Move> remoteMoves = resyncResult.getMoves();
    Collections.sort(remoteMoves, Move.COMPARATOR);
    // -1 means no run has started yet.
    long currentGameId = -1;
    final List<Move> gameMoves = new ArrayList<>();
    for (Move move : remoteMoves) {

      if (currentGameId == -1) {
        gameMoves.add(move);
        currentGameId = move.getGameId();
      } else if (currentGameId != move.getGameId()) {
        this.moveManager.handleIncomingMoves(gameMoves, false);
        gameMoves.clear();
        gameMoves.add(move);
        currentGameId = move.getGameId();
      } else {
        gameMoves.add(move);
      }
    }
    // The loop hands over a run only when the game id changes, so the final run is flushed here;
    // with no moves nothing is sent.
    if (gameMoves.size() > 0) {
      this.moveManager.handleIncomingMoves(gameMoves, false);
    }
  }

  @Override
  public void onEventDispatched(final Event event)
  {
    switch (event.getEventType())
    {
      case APP_BACKGROUNDED:
        // The next successful sync refreshes inventory, and the next qualifying one may reconcile
        // again.
        appBackgrounded = true;
        reconcileDone = false;
        break;
      default:
        break;
    }
  }

  /**
   * Called when a background poll happens or the main appmodel requests the initial refresh state
   * @param syncType SS Poll, C2DM Poll, Sync, Manual?
   * @throws UserNotFoundException If the current user can't be found
   */
  public void refreshState(final SyncService.SyncServicePollType syncType, final Intent i) throws UserNotFoundException {

    // A request that arrives while either flag is set is dropped, and its intent is lost, with no
    // callback queued.
    if (!this.refreshInProgress && !this.resyncInProgress) {

      if (!this.userCenter.hasUser()) {
        this.refreshInProgress = false;
        return;
      }

      this.refreshInProgress = true;

      // Determine the type of polling we are doing
      IRemoteService.PollType pollType = null;

      // nothing has been synced yet
      if(this.userCenter.getUser().getLastSyncGameDate() == null) {
        pollType = IRemoteService.PollType.EmptyDB;
      } else {
        // With an existing last sync date, C2dm maps to Timer, Load to Load, and every other type,
        // SSPoll included, to Game. Without one, the poll is EmptyDB whatever the sync type.
        switch (syncType) {
          case C2dm:
            pollType = IRemoteService.PollType.Timer;
            break;
          case Load:
            pollType = IRemoteService.PollType.Load;
            break;
          default:
            pollType = IRemoteService.PollType.Game;
            break;
        }
      }

      final SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> callback =
        new GameSyncManager$1(this, this.application, null, pollType, syncType, i);

      // A separate thread, so the caller does not wait for observers to refresh.
      Thread t = new Thread(this::refreshObservers);
      t.start();
      // Queued before the request is sent, so handleSyncResult finds it when the response comes.
      this.syncCallbacks.offer(callback);

      this.rnHelper.sendEvent("gamesFetchRequested", null);

      // LastSync records when the request was sent, not when the response arrived.
      this.configManager.setLong("LastSync", System.currentTimeMillis());
    }
  }
}
