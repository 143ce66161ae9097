/*
 * Handles the reply to an out-of-sync games resync requested by
 * GameSyncManager.resyncOutOfSyncGames. handleRNResyncGamesResponse takes it off the resync queue
 * and calls onPostExecute with a result, or onError with the status. onPostExecute writes the
 * result to local storage through handleResyncResult. onComplete and onError log an analytics
 * event and clear resyncInProgress, which refreshState checks before it starts any sync.
 */
package com.meldelix.words2.game.domain;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;

final class GameSyncManager$3 extends SimpleRemoteServiceCallback<RemoteServiceResyncResult, Void>
  {
    final GameSyncManager manager;

    GameSyncManager$3(GameSyncManager manager, Context context, AppModelCallback callback)
    {
      super(context, null);
      this.manager = manager;
    }

    @Override
    public final void onPostExecute(int statusCode, RemoteServiceResyncResult result)
    {
      // Deletes the listed games with their moves and recreates them from the server copy in one
      // storage transaction.
      manager.handleResyncResult(result);
    }

    @Override
    public final void onComplete(int statusCode, RemoteServiceResyncResult result)
    {
      manager.trackManager.logEvent("state_info: active_games: oos",
                            "Description",
                            "Successfully resynced OOS games");
      manager.resyncInProgress = false;
    }

    @Override
    public final void onError(int statusCode, RemoteServiceErrorCode errorCode, String errorMessage)
    {
      final String errorDescription =
          new StringBuilder().append("Unable to resynchronize OOS games:").append(errorCode).append(" message: ")
                             .append(errorMessage).toString();
      manager.trackManager.logEvent("state_info: active_games: oos",
                            "Description",
                            errorDescription);

      // Cleared on failure as well, because while resyncInProgress is true refreshState ignores
      // every request.
      manager.resyncInProgress = false;
    }
  }
