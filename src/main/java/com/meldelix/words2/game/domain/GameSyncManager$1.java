/*
 * Reacts to a finished games fetch that GameSyncManager.refreshState queued. When handleSyncResult
 * empties the sync callback queue, it calls onPostExecute with the parsed result, which may create
 * a shortcut, refresh move notifications and announce the first games update. The poll type, sync
 * type and intent captured at construction decide which of these steps run, even though the
 * response can arrive much later. onComplete and onError do nothing, so a failed fetch ends here
 * silently.
 */
package com.meldelix.words2.game.domain;

import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.syncservice.domain.SyncService;

final class GameSyncManager$1 extends SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void>
  {
    final GameSyncManager manager;
    /**
     * Captured when refreshState queues this callback and read only in onPostExecute.
     */
    final IRemoteService.PollType finalPollType;
    final SyncService.SyncServicePollType syncType;
    final Intent intent;

    GameSyncManager$1(GameSyncManager manager, Context context, AppModelCallback callback, IRemoteService.PollType pollType, SyncService.SyncServicePollType syncType, Intent intent) {
      super(context, null);
      this.manager = manager;
      this.finalPollType = pollType;
      this.syncType = syncType;
      this.intent = intent;
    }

    @Override
    public final void onPostExecute(int statusCode, RemoteServiceSyncResult prefetchedObject) {
      // Runs only when an intent was given and the poll was an EmptyDB poll from C2dm, a Timer or
      // Game poll, or any SSPoll. For example, a C2dm refresh after earlier syncs maps to Timer
      // and passes, while a Load poll with no SSPoll sync type does not.
      if ((finalPollType == IRemoteService.PollType.EmptyDB && syncType == SyncService.SyncServicePollType.C2dm ||
          finalPollType == IRemoteService.PollType.Timer ||
          finalPollType == IRemoteService.PollType.Game ||
          syncType == SyncService.SyncServicePollType.SSPoll) && intent != null) {
        // check if the user just launched the app and we need to create a shortcut
        if (manager.shortcutManager.shouldCreateShortcut(intent)) {
          manager.shortcutManager.createShortcut(super.context);
        }

        // handleSyncResult calls onPostExecute only with a non-null result, so getGames is read
        // from a real response.
        if (prefetchedObject.getGames().size() > 0) {
          Words2Callbacks.updateMoveNotifications();
        }
      }

      // Checked apart from the intent test above, so Load and EmptyDB polls dispatch
      // GAMES_SYNC_FIRST_UPDATE even when no intent was passed.
      if (finalPollType == IRemoteService.PollType.Load || finalPollType == IRemoteService.PollType.EmptyDB) {
        final Event event = new Event(Event.Type.GAMES_SYNC_FIRST_UPDATE);
        EventBus.getInstance().dispatchEvent(event);
      }
    }

    @Override
    public final void onComplete(int statusCode, RemoteServiceSyncResult result) {}

    @Override
    public final void onError(int statusCode, RemoteServiceErrorCode errorCode, String errorMessage) {}
  }
