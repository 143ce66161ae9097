/*
 * Callback for creating a game by user name in the second new-install modal flow. On success it
 * closes the CreatingGame dialog, records a success event and opens the new game. On failure it
 * closes the dialog, records a failure event and shows an error chosen by the error code.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.datamodel.GameSummary;

final class GameListFragment$37 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$37(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        GameSummary gameSummary = (GameSummary) result;
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        ToyboxServices.getTracker().track("game_creation", "newinstall_modal_gwf_2", "succeeded", "user_name", null, null, null);
        AppServices.getGameCenter().loadGame(gameSummary.getGameId(), this.owner.profileListener);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        // The failure event is logged before the code is examined, so it is recorded for every
        // error code.
        ToyboxServices.getTracker().track("game_creation", "newinstall_modal_gwf_2", "failed", "user_name", null, null, null);
        // UserNotFound uses its own title and message from string resources and returns early, so
        // the server message is not shown for it. Every other code shows the creation error title
        // with the server message.
        if (errorCode == ErrorCode.UserNotFound) {
            ToyboxServices.getTracker();
            this.owner.showError(this.owner.getString(StringIds.userNotFoundTitle), this.owner.getString(StringIds.userNotFoundMessage));
            return;
        }
        if (errorCode == ErrorCode.TooManyGames) {
            ToyboxServices.getTracker();
        } else if (errorCode == ErrorCode.TooManyGamesInvite) {
            ToyboxServices.getTracker();
        }
        this.owner.showError(this.owner.getString(StringIds.createGameErrorTitle), message);
    }
}
