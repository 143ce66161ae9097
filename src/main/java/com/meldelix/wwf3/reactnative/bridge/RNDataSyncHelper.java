package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.SetUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.utility.domain.UtilityCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class RNDataSyncHelper
  implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, IGameCenterObserver, RNHelper.RNDataSyncHelper
{
  @Inject
  public EventBus eventBus;
  @Inject
  public Words2ConnectivityManager connectivityManager;
  @Inject
  public IConversationCenter conversationCenter;
  @Inject
  public ExceptionLogger exceptionLogger;
  @Inject
  public GameCenter gameCenter;
  @Inject
  public GameObservers gameObservers;
  @Inject
  public GameSyncManager gameSyncManager;
  @Inject
  public GameListCache gameListCache;
  @Inject
  public NotificationManager notificationManager;
  @Inject
  public MoveManager moveManager;
  @Inject
  public PopupManager popupManager;
  @Inject
  RNHelper rnHelper;
  @Inject
  public UtilityCenter utilityCenter;
  @Inject
  public W3RNConverter converter;
  @Inject
  public Words2Application app;
  @Inject
  protected EOSManager eosManager;
  @Inject
  protected ZisAuthEOSConfig zisAuthConfig;

  @Inject
  public ReactNativeEOSConfig reactNativeEOSConfig;

  boolean initialLoad;
  private RNObservableBoolean refreshingState;
  long lastSyncTime;

  List<Long> outOfSyncGameIds = new ArrayList<>();
  private Handler pollHandler;
  private Runnable pollRunnable;

  @Inject
  RNDataSyncHelper()
  {
    // Set before injection and registration, so the first refresh performs a Load sync and not a
    // Force sync.
    this.initialLoad = true;
    W3ComponentProvider.get().inject(this);

    this.eventBus.registerEvent(
      new Event.Type[] {
        Event.Type.APP_OFF_CHATWINDOW,
        Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED,
        Event.Type.GET_CONVERSATIONS_COMPLETED,
        Event.Type.CONVERSATION_NEW_MSG_RECEIVED,
        Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED,
        Event.Type.BUNDLE_BOUGHT,
        Event.Type.MANAGERS_INITIALIZED
      }, this);

    this.connectivityManager.addConnectivityListener(this, false);
    this.gameObservers.addObserver(this);

    this.refreshingState = new RNObservableBoolean("gamelist.refreshing", false);

    // The flags are read from zisAuthConfig, not from the emitted optimization. Each emission
    // re-sends them on the main thread.
    this.eosManager.getOptimizationObservable("wwf3_zis_auth")
                 .subscribeOn(Schedulers.computation())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(optimization -> this.onZisAuthOptimization(optimization));
  }

  private void onZisAuthOptimization(Optimization optimization)
  {
    sendEventZisPreAuthExperiment();
  }

  public void handleGameListAppeared()
  {
    refreshGamesAsync(false);
    startConversationPolling();

    // local notifications are cleared every time the game list is shown
    this.notificationManager.clearLocalNotifications();
  }

  public void onEventDispatched(final Event event)
  {
    switch (event.getEventType())
    {
      case APP_OFF_CHATWINDOW:
        // A String parameter is a conversation ID, and a Long is a game ID.
        if (event instanceof ParametizedEvent)
        {
          Object paramObject = ((ParametizedEvent)event).getParamObject();
          if ((paramObject instanceof String)) {
            updateUnreadForConversation((String)paramObject);
          } else if ((paramObject instanceof Long)) {
            this.gameListCache.updateUnreadChatMessageCountForGame(((Long)paramObject).longValue());
          }
        }
        break;
      case GET_CONVERSATIONS_COMPLETED:
        if ((event instanceof ParametizedEvent))
        {
          // The keys are conversation IDs. A null map is skipped.
          Map paramObject = (Map)((ParametizedEvent)event).getParamObject();
          if (paramObject != null)
          {
            Set<String> keySet = paramObject.keySet();
            for (String conversationID : keySet) {
              updateUnreadForConversation(conversationID);
            }
          }
        }
        break;
      case ZOOM_CLIENT_CONNECTIVITY_CHANGED:
        // While the Zoom client is available, timed conversation polling is not needed.
        if (Words2ZoomController.getInstance().isAvailable()) {
          stopConversationPolling();
        } else {
          startConversationPolling();
        }
        break;
      case CONVERSATION_NEW_MSG_RECEIVED:
        if ((event instanceof ParametizedEvent))
        {
          Message message = (Message)((ParametizedEvent)event).getParamObject();
          if ((message != null) && (message.getConversationId() != null)) {
            updateUnreadForConversation(message.getConversationId());
          }
        }
        break;
      case BUNDLE_BOUGHT:
        refreshGamesAsync(true);
        break;
      case MANAGERS_INITIALIZED:
        this.updateSettings();
        break;
      default:
        break;
    }
  }

  private void sendMoveSubmittedEvent(JSONObject moveMap)
  {
    rnHelper.sendEvent("POST gwf/moves", moveMap.toString());
  }

  private void sendGameCreatedEvent(JSONObject createGamePerformedMap)
  {
    rnHelper.sendEvent("POST gwf/games", createGamePerformedMap.toString());
  }

  // Connectivity listener
  public void onConnected()
  {
    submitPendingRetryMoves();
  }

  public void onDisconnected()
  {
  }

  // IGameCenterObserver methods
  public void onRefresh(Set<Long> updatedGames, Set<Long> newGames, Set<Long> deletedGames, LongSparseArray<GameOverReason> gamesEnded, Set<Long> endedGames)
  {
    // The refreshing flag is cleared before anything else, so pull-to-refresh ends even when
    // nothing changed.
    if (refreshingState.get()) {
      refreshingState.set(false);
    }

    // This is the timestamp that onPostExecute compares against the 2-minute window.
    this.lastSyncTime = Words2Application.getInstance().getClientServerAdjustedTime();

    // The game list is rebuilt only when a game was updated, added or ended. A sync with only
    // deletions skips it.
    if ((!(SetUtils.isEmpty(updatedGames))) || (!(SetUtils.isEmpty(newGames))) || ((gamesEnded != null) && (gamesEnded.size() != 0)) || (!(SetUtils.isEmpty(endedGames))))
    {
      this.gameListCache.updateUnreadChatMessageCountForGames(updatedGames);
      refreshGamesAsync(false);

      Words2UXBaseActivity activeActivity = app.getCurrentActivity();
      if ((activeActivity != null) && (activeActivity instanceof Words3UXActivity))
      {
        Words3UXActivity w3Activity = (Words3UXActivity)activeActivity;
        if (utilityCenter.isClientUpgradeRequired() || LocalizationManager.doesLocalUserRequireLanguageUpgrade())
        {
          w3Activity.onShowUpgradeDialog();
        }

        // During the initial load this passes true until the refresh task's post-execute step
        // clears it.
        w3Activity.onGamelistSynced(initialLoad);
      }
    }
  }

  /**
   * The local list is rebuilt even on failure so the UI reflects cached data.
   */
  public void onRefreshError(AppModelErrorCode error, String http)
  {
    if (refreshingState.get()) {
      refreshingState.set(false);
    }

    refreshGamesAsync(false);
  }

  public void onSubmitMoveStarted(Move move)
  {
    try
    {
      JSONObject moveMap = new JSONObject();
      moveMap.put("move", this.converter.convertMoveToRN(move));
      // The move is serialized here, and the event is sent from the UI thread.
      UIUtils.runOnUIThread(() -> RNDataSyncHelper.this.sendMoveSubmittedEvent(moveMap));
    }
    catch (JSONException e)
    {
      Log.w("RNGLDataSyncHelper", "Error serializing move for RN", e);
    }
  }

  public void onSubmitMoveFinished(Move move)
  {
  }

  /**
   * Errors that may pass on a later try keep the game queued, as do unlisted codes.
   * UnexpectedFailure and InvalidMove drop it.
   */
  public void onSubmitMoveError(Move move, AppModelErrorCode error, String response)
  {
    switch (error)
    {
      case NoConnection:
      case UnknownServerFailure:
      case Timeout:
      case UnauthorizedAccess:
        // The retry is picked up on reconnect or after the next refresh.
        this.gameListCache.addGameIdToRetryList(move.getGameId());
        break;
      case UnexpectedFailure:
      case InvalidMove:
        this.gameListCache.removeGameIdFromRetryList(move.getGameId());
        break;
      default:
        this.gameListCache.addGameIdToRetryList(move.getGameId());
        break;
    }
  }

  public void onSubmitPartialMoveError(PartialMove partialMove, AppModelErrorCode error, String response)
  {
    // Same retry rules as for full moves, with InvalidPartialMove in place of InvalidMove.
    switch (error)
    {
      case NoConnection:
      case UnknownServerFailure:
      case Timeout:
      case UnauthorizedAccess:
        this.gameListCache.addGameIdToRetryList(partialMove.getGameId());
        break;
      case UnexpectedFailure:
      case InvalidPartialMove:
        this.gameListCache.removeGameIdFromRetryList(partialMove.getGameId());
        break;
      default:
        this.gameListCache.addGameIdToRetryList(partialMove.getGameId());
        break;
    }
  }

  public void onAllGameActionsSubmitted(long gameId)
  {
    // The game is removed before the refresh, so the refresh's retry step moves on to another
    // game.
    this.gameListCache.removeGameIdFromRetryList(gameId);
    refreshGamesAsync(false);
  }

  public void onGameCreated(Game g)
  {
    refreshGamesAsync(false);

    // Only offline games are pushed to RN as a created-game event.
    if (g.isOfflineGame())
    {
      JSONObject gameJson = this.converter.convertGameToRN(g);

      UIUtils.runOnUIThread(() -> RNDataSyncHelper.this.sendGameCreatedEvent(gameJson));
    }
  }

  public void detectDiffInGames(ReadableMap remoteGames, Promise promise)
  {
    List<Game> localGames = this.gameCenter.getGames(10, true);
    String gameJSON = this.converter.calculateGamesDiff(localGames, remoteGames).toString();
    promise.resolve(gameJSON);
  }

  public void onLocalGameDataUpdated(long gameID)
  {
    try
    {
      List<Game> games = new ArrayList<>();
      Game game = this.gameCenter.getGame(gameID);
      // A missing game is logged and no event is sent.
      games.add(game);
      JSONArray converted = this.converter.convertGamesLocalDataToRN(games);
      rnHelper.sendEvent("localGameDataUpdated", converted.toString());
    }
    catch (GameNotFoundException e)
    {
      Log.w("RNGLDataSyncHelper", "Error updated local games for RN", e);
    }
  }

  public void pullToRefresh()
  {
    // refresh the rival stats of the active opponents
    final List<Long> opponentIds = Words2Application.getInstance().getUserCenter().getActiveOpponents();
    // Rival stats are fetched only when there are active opponents.
    if (!ListUtils.isEmpty(opponentIds))
    {
      W2ComponentProvider.get().provideStatsManager().getRivalStats(opponentIds, false, null);
    }

    // Forced, so pull-to-refresh syncs even within the 2-minute window.
    refreshGamesAsync(true);
  }

  public void updateSettings()
  {
    JSONObject converted = this.converter.convertLocalSettingsToRN();
    rnHelper.sendEvent("gameSettingsUpdated", converted.toString());
  }

  private void refreshGamesAsync(final boolean forceRefresh)
  {
    AsyncTask<Void, Void, Boolean> refreshGamesAsyncTask = new AsyncTask<Void, Void, Boolean>()
    {
      @Override
      protected final Boolean doInBackground(Void... params)
      {
        List<Game> allGames = RNDataSyncHelper.this.gameCenter.getGames(10, true);
        // Solo challenge games with pending moves are appended when absent from the fetched list,
        // using Game.equals.
        for (Game soloGame : RNDataSyncHelper.this.gameCenter.getSoloChallengeGamesWithPendingMoves())
        {
          if (!allGames.contains(soloGame))
          {
            allGames.add(soloGame);
          }
        }
        // The cache is fed before the out-of-sync check.
        RNDataSyncHelper.this.gameListCache.parseOutGames(allGames);

        List<Long> outOfSyncGameIds = new ArrayList<>();
        for (Game game : allGames)
        {
          if (game.isGameOutOfSync())
          {
            outOfSyncGameIds.add(game.getGameId());
          }
        }

        // List.equals is order-sensitive, so the same IDs in a different order still count as a
        // change. The event fires only when the list differs from the last one sent. Both start
        // empty, so nothing is sent until a game is first out of sync.
        if (!outOfSyncGameIds.equals(RNDataSyncHelper.this.outOfSyncGameIds))
        {
          RNDataSyncHelper.this.outOfSyncGameIds = outOfSyncGameIds;

          JSONArray array = new JSONArray(outOfSyncGameIds);
          String json = array.toString();
          // This runs on the background thread, not the UI thread.
          RNDataSyncHelper.this.rnHelper.sendEvent("setOutOfSyncGameIds", json);
        }

        Words2UXBaseActivity activeActivity = RNDataSyncHelper.this.app.getCurrentActivity();
        if ((activeActivity != null) && (activeActivity instanceof Words3UXActivity))
        {
          Words3UXActivity w3Activity = (Words3UXActivity) activeActivity;
          // Called from the background thread, unlike the call in onRefresh.
          w3Activity.onGamelistSynced(RNDataSyncHelper.this.initialLoad);
        }

        return true;
      }

      @Override
      protected final void onPostExecute(Boolean result)
      {
        // force refresh could be true for PTR. Refresh if we haven't done one for 2 minutes or we're on initial load
        if ((forceRefresh) || (Words2Application.getInstance().getClientServerAdjustedTime() - RNDataSyncHelper.this.lastSyncTime > 120000L) || (RNDataSyncHelper.this.initialLoad))
        {
          if (RNDataSyncHelper.this.initialLoad)
          {
            RNDataSyncHelper.this.doGameSync(SyncService.SyncServicePollType.Load);
            // Cleared only after the Load sync has started, so later refreshes use Force. The
            // popups run once per load, since logout is the only place that sets initialLoad back
            // to true.
            RNDataSyncHelper.this.initialLoad = false;
            RNDataSyncHelper.this.popupManager.tryFinishLoading();
            RNDataSyncHelper.this.popupManager.tryToShowPopup(PopupManager.PopupEvent.ON_GAMES_LIST_ENTERED);
          }
          else
          {
            RNDataSyncHelper.this.doGameSync(SyncService.SyncServicePollType.Force);
          }
        }

        // Only one game from the retry list is submitted per call. onAllGameActionsSubmitted
        // removes that game and refreshes, which lands here again and submits the next one.
        RNDataSyncHelper.this.submitPendingRetryMoves();
      }
    };
    // The serial executor runs one refresh at a time. That keeps the read and replace of
    // outOfSyncGameIds, and the initialLoad checks, from overlapping between refreshes.
    refreshGamesAsyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Void[0]);
  }

  public void doGameSync(final SyncService.SyncServicePollType polltype)
  {
    // The sync runs on its own thread, off the main thread that onPostExecute runs on.
    Thread t = new Thread(new Runnable()
    {
      public void run()
      {
        RNDataSyncHelper.this.runGameSync(polltype);
      }
    });
    t.setName("gameslist_refresh");
    t.start();
  }

  private void runGameSync(SyncService.SyncServicePollType polltype)
  {
    try
    {
      Intent intent = new Intent(this.app.getBaseContext(), SyncService.class);
      intent.putExtra("PollType", polltype.toString());
      // When there is no user, the exception is logged and no sync happens.
      this.gameSyncManager.refreshState(polltype, intent);
    }
    catch (UserNotFoundException e)
    {
      this.exceptionLogger.caughtException(e);
    }
  }

  final void submitPendingRetryMoves()
  {
    // Offline calls do nothing, and onConnected calls this again once connected.
    if (!this.connectivityManager.isConnected()) {
      return;
    }

    long nextRetryGameId = this.gameListCache.getNextGameIdFromRetryList();
    // A negative ID means the retry list has nothing to submit.
    if (nextRetryGameId < 0L) {
      return;
    }
    try
    {
      this.moveManager.submitPendingGameActionsForGame(nextRetryGameId);
    }
    catch (GameNotFoundException ex)
    {
      Log.e("Game List Bridge", "ERROR: Unable to retrieve game for gameId: " + nextRetryGameId, ex);
      this.exceptionLogger.caughtException("Game List Bridge", ex);
      // The game is dropped from the retry list, otherwise every later call would fail on it
      // again.
      this.gameListCache.removeGameIdFromRetryList(nextRetryGameId);
    }
  }

  private void startConversationPolling()
  {
    // Any posted tick is removed first, so repeated calls leave only one pending poll.
    stopConversationPolling();
    if (!Words2ZoomController.getInstance().isAvailable())
    {
      if (this.pollHandler == null)
      {
        // The Handler binds to the Looper of the thread that first calls this.
        this.pollHandler = new Handler();
        this.pollRunnable = new Runnable() {
          public void run() {
            RNDataSyncHelper.this.pollConversations();
          }
        };
      }
      this.pollHandler.postDelayed(this.pollRunnable, Config.getConversationPollingInterval());
    }
  }

  private void pollConversations()
  {
    Words2Application.getInstance().getConversationCenter().fetchSubscribedConversations();

    // logout nulls the handler, so a tick already posted runs once more and then stops
    // rescheduling.
    if (this.pollHandler != null) {
      this.pollHandler.postDelayed(this.pollRunnable, Config.getConversationPollingInterval());
    }
  }

  private void stopConversationPolling()
  {
    // Nothing to remove before the first start or after logout.
    if ((this.pollHandler != null) && (this.pollRunnable != null)) {
      this.pollHandler.removeCallbacks(this.pollRunnable);
    }
  }

  private void updateUnreadForConversation(String conversationId)
  {
    List<Long> gameIds = this.gameListCache.getGameIdsForConversation(conversationId);

    if (!ListUtils.isEmpty(gameIds))
    {
      int numGamesForConversation = gameIds.size();
      for (int i = 0; i < numGamesForConversation; i++) {
        this.gameListCache.updateUnreadChatMessageCountForGames(gameIds);
      }
    }
  }

  public void logout()
  {
    // Resets state so the next refresh performs an initial Load sync.
    this.lastSyncTime = 0L;
    this.pollHandler = null;
    this.pollRunnable = null;
    this.initialLoad = true;
  }

  public void sendEventZisPreAuthExperiment()
  {
    WritableMap experimentSettings = new WritableNativeMap();
    experimentSettings.putBoolean("enabled", this.zisAuthConfig.isZisEnabled());
    experimentSettings.putBoolean("newCreativeEnabled", this.zisAuthConfig.isNewLoginCreativeEnabled());
    rnHelper.sendEvent("updateZisPreAuthExperiment", experimentSettings);
  }
}
