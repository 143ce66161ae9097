/*
 * Handles the result of a remote sync call for the game center. On success it stores synced games,
 * moves and chat data in one local-storage transaction that fills the change sets, updates the
 * current user, picks which notification to post for Background and C2dm polls, then refreshes
 * inventory, user data and presence before handing the change sets to every observer. A finally
 * block clears the game center's refresh-in-progress flag however that handling ends. After
 * completion, feature flags may trigger sanitizing and resynchronizeOOSGames, and on error the
 * stored poll type, retry count and intent go to the game center's error handling.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncService.SyncServicePollType;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class GameCenterSyncCallback extends SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>
{
  final GameCenter gameCenter;
  /**
   * The four sync markers are only stored here; the transaction receives this callback as its
   * first argument.
   */
  final Date lastSyncGameDate;
  final long lastSyncChatMessageId;
  final Date lastSyncReadChatsDate;
  final long lastSyncMoveId;
  /**
   * Decides whether notifications are posted at all and whether a C2dmFail poll schedules another
   * sync.
   */
  final SyncService.SyncServicePollType pollType;
  /**
   * The intent is passed to every notification call and to error handling; retryCount is used only
   * on error.
   */
  final Intent intent;
  final int retryCount;

  GameCenterSyncCallback(GameCenter gameCenter, Context context, AppModelCallback callback, Date lastSyncGameDate, long lastSyncChatMessageId, Date lastSyncReadChatsDate, long lastSyncMoveId, SyncService.SyncServicePollType pollType, Intent intent, int retryCount)
  {
    super(context, callback);
    this.gameCenter = gameCenter;
    this.lastSyncGameDate = lastSyncGameDate;
    this.lastSyncChatMessageId = lastSyncChatMessageId;
    this.lastSyncReadChatsDate = lastSyncReadChatsDate;
    this.lastSyncMoveId = lastSyncMoveId;
    this.pollType = pollType;
    this.intent = intent;
    this.retryCount = retryCount;
  }

  @Override
  public void onPostExecute(int statusCode, RemoteServiceSyncResult result)
  {
    try
    {
      // Update state based on the result of the sync call.
      Set<Long> gamesChanged = new HashSet<Long>();
      Set<Long> gamesWithNewMoves = new HashSet<Long>();
      Set<Long> gamesWithNewChatMessages = new HashSet<Long>();
      Set<Long> gamesWithReadChatMessages = new HashSet<Long>();
      // Filled only by the transaction and handed unchanged to observers as the presence updates.
      LongSparseArray<GameOverReason> presenceUpdates = new LongSparseArray<GameOverReason>();
      Set<Long> gamesWithNewWords = new HashSet<Long>();
      // These two ForNotify sets are separate from the plain chat and move sets and decide which
      // notification kind is sent below.
      Set<Long> gamesWithNewChatMessagesForNotify = new HashSet<Long>();
      Set<Long> gamesWithNewMovesForNotify = new HashSet<Long>();
      // The transaction runs only if games, chat messages, moves or read markers came back;
      // otherwise every change set stays empty, so observers get empty sets and no per-game
      // notification or inventory update happens, while the user and presence updates still run.
      if (result.getGames().size() > 0 || result.getChatMessages().size() > 0 || result.getMoves().size() > 0 || result.getLastReadChatMessages().size() > 0)
      {
          // A C2dmFail poll that still returned data is counted and another sync is scheduled.
          if (pollType == SyncServicePollType.C2dmFail) {
              WFApplication.getZTrackManager().ztCount("notification_android", "c2dm",
                      "24h_no_delivery", null, null, null, null);
              SyncServiceManager.getInstance().scheduleSync(mApplicationContext);
          }

          // Store the synced data and fill in the change sets.
          WFApplication.getInstance().getLocalStorage().performTransaction(
                  new GameCenterSyncTransaction(this, result, gamesWithReadChatMessages, gamesChanged,
                          gamesWithNewWords, gamesWithNewMovesForNotify, presenceUpdates,
                          gamesWithNewChatMessages, gamesWithNewMoves, gamesWithNewChatMessagesForNotify));
      }

      // If the user update throws, storeServerProperties is skipped, the error is logged and the
      // rest of the handling continues.
      try
      {
          WFApplication.getInstance().getLocalStorage().updateCurrentUserFromSync(result.getUser());
          gameCenter.storeServerProperties(result.getUser());
      }
      catch (UserNotFoundException e)
      {
          Log.e(GameCenter.LOG_TAG, "Error", e);
      }

      // Stays null when the server sent no local notifications, which routes to the misc branch
      // below.
      List<LocalNotification> localNotifications = null;
      if (result.getLocalNotifications()!=null)
      {
          localNotifications = result.getLocalNotifications();
      }

      // Handle notifications here.
      if (pollType == SyncServicePollType.Background ||
          pollType == SyncServicePollType.C2dm)
      {
          // With changed games, a batch that is purely chat or purely moves gets its own notice;
          // any mix falls back to the general notification for all changed games.
          if (gamesChanged.size() > 0)
          {
              // Create a flag for whether or not we should notify about Chat messages.
              boolean chatNotificationStatus = (gamesWithNewChatMessagesForNotify.size() > 0 && gamesWithNewChatMessagesForNotify.size() == gamesChanged.size() && gamesWithNewChatMessagesForNotify.containsAll(gamesChanged));

              // State whether or not we should notify about moves.
              boolean moveNotificationStatus = (gamesWithNewMovesForNotify.size() > 0 && gamesWithNewMovesForNotify.size() == gamesChanged.size() && gamesWithNewMovesForNotify.containsAll(gamesChanged));

              // Determine if we should notify about chat messages at this time, or proceed in the default manner.
              if (chatNotificationStatus)
              {
                  // Reached only when the chat set matches gamesChanged exactly, e.g. changed
                  // {1,2} and chat {1,2}; with chat {1} alone the move check is tried next.
                  gameCenter.sendChatNotification(gamesWithNewChatMessagesForNotify, intent);
              }
              else if (moveNotificationStatus)
              {
                  // Tries games in set order and stops after the first game that yields a nudge
                  // notification; a lookup failure only skips that game.
                  for (long gameId : gamesWithNewMovesForNotify)
                  {
                      try
                      {
                          if (gameCenter.generateLocalNudgeNotification(gameId, intent))
                          {
                              break;
                          }
                      }
                      catch (GameNotFoundException e)
                      {
                          e.printStackTrace();
                      }
                      catch (UserNotFoundException e)
                      {
                          e.printStackTrace();
                      }
                  }
              }
              else
              {
                  gameCenter.sendNotifications(gamesChanged, intent);
              }
          }
          else if (localNotifications != null && localNotifications.size() > 0)
          {
              // Server-supplied local notifications are sent only when no game changed.
              gameCenter.sendLocalNotifications(localNotifications, intent);
          }
          else
          {
              gameCenter.postMiscNotifications(intent);
          }
      }

      // Update the experiments for this user after the full sync completes.
      Config.updateExperimentsDAPI(mApplicationContext);

      // One inventory update per changed game, each requested on the current thread.
      if (gameCenter.isGameInventoryEnabled())
      {
          for (long gameId : gamesChanged)
          {
              gameCenter.updateGameInventory(gameId, null, ThreadMode.CurrentThread);
          }
      }

      // Update the user data only if we should be updating the user data.
      if (WFApplication.getInstance().getUserCenter().isUserDataEnabled())
      {
          // Requested on the current thread with no callback.
          gameCenter.getCurrentUserData(null, ThreadMode.CurrentThread);
      }

      if (WFApplication.getInstance().getUserCenter().isExtraDataAcquisitionEnabled())
      {
          gameCenter.executeExtraDataAcquisition();
      }

      // Update presence state.
      LongSparseArray<Long> presence = result.getPresence();
      // Presence is written only when the result carries at least one entry.
      if (presence != null && presence.size() > 0)
      {
          WFApplication.getInstance().getUserCenter().setLastOnlineTime(presence);
      }

      // Observers are notified under the list lock; the final flag is true only when the result
      // includes game types.
      synchronized(gameCenter.mObservers)
      {
          for (IGameCenterObserver observer : gameCenter.mObservers)
          {
              observer.onRefresh(gamesChanged,
                                 gamesWithNewChatMessages,
                                 gamesWithNewMoves,
                                 gamesWithReadChatMessages,
                                 presenceUpdates,
                                 gamesWithNewWords,
                                 result.getGameTypes() != null);
          }
      }
    }
    finally
    {
      // Cleared even if any step above throws, so a failed pass does not leave a refresh marked as
      // in progress.
      gameCenter.mRefreshStateInProgress = false;
    }
  }

  /**
   * Each cleanup is gated by its own feature flag, so either, both or neither may run.
   */
  @Override
  public void onComplete(int statusCode, RemoteServiceSyncResult result)
  {
      // If we should sanitize the games state, we need to do it here.
      if (Toybox.getFeatureManager().isActive("wf_sanitize_games"))
      {
          gameCenter.sanitizeGamesWithExistingGames();
      }

      // If we should resync oos games and have those games updated, this is where we do it.
      if (Toybox.getFeatureManager().isActive("wf_resync_oos_games"))
      {
          gameCenter.resynchronizeOOSGames();
      }
  }

  @Override
  public void onError(int statusCode, RemoteServiceErrorCode errorCode, String errorMessage)
  {
    // Retry handling is left to the game center, using the retryCount this callback was built
    // with.
    gameCenter.handleErrorOnSync(pollType, retryCount, intent, errorCode);
  }
}
