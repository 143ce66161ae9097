/*
 * Callback for a random-opponent game creation. On success it closes the CreatingGame dialog, logs
 * a success event whose label depends on which pending-flow flag is set, and opens the game only
 * if it has started. On failure it logs an event only for the friends flow, then shows the
 * creation error.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.datamodel.GameSummary;

final class GameListFragment$36 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$36(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        GameSummary gameSummary = (GameSummary) result;
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        // The flags are checked in the order newInstallPending, friendsPending, promoPending, and
        // the first true one wins. For example, if both friendsPending and promoPending are true,
        // the event uses newinstall_modal_gwf_1. If none is set, the plain random label with value
        // 1 is used.
        if (this.owner.newInstallPending) {
            ToyboxServices.getTracker().track("game_creation", "newinstall_dialog", "succeeded", "random", null, null, null);
        } else if (this.owner.friendsPending) {
            ToyboxServices.getTracker().track("game_creation", "newinstall_modal_gwf_1", "succeeded", "random", null, null, null);
        } else if (this.owner.promoPending) {
            ToyboxServices.getTracker().track("game_creation", "newinstall_modal_gwf_2", "succeeded", "random", null, null, null);
        } else {
            ToyboxServices.getTracker().track("game_creation", "random", "succeeded", null, null, "1", null);
        }
        // A game that exists but has not started is not opened, and the user stays on the list.
        if (gameSummary != null && gameSummary.isStarted()) {
            AppServices.getGameCenter().loadGame(gameSummary.getGameId(), this.owner.profileListener);
        }
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        if (errorCode == ErrorCode.TooManyGames) {
            ToyboxServices.getTracker();
        }
        // Only the friends flow records a failure event. The other flows go straight to the error
        // dialog.
        if (this.owner.friendsPending) {
            ToyboxServices.getTracker().track("game_creation", "newinstall_modal_gwf_1", "failed", "random", null, null, null);
        }
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        this.owner.showError(this.owner.getString(StringIds.createGameErrorTitle), message);
    }
}
