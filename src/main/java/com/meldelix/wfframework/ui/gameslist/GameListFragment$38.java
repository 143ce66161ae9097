/*
 * Callback for a game-creation request with no tracking event. On success it closes the
 * CreatingGame dialog and opens the new game. On failure it closes the dialog and shows either a
 * user-not-found error or the creation error with the server message.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.datamodel.GameSummary;

final class GameListFragment$38 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$38(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        GameSummary gameSummary = (GameSummary) result;
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        AppServices.getGameCenter().loadGame(gameSummary.getGameId(), this.owner.profileListener);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        // The dialog is closed before the branch, so it is dismissed for every error code.
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        // For UserNotFound the server message is ignored and fixed resource strings are used
        // instead.
        if (errorCode == ErrorCode.UserNotFound) {
            this.owner.showError(this.owner.getString(StringIds.userNotFoundTitle), this.owner.getString(StringIds.userNotFoundMessage));
        } else {
            if (errorCode == ErrorCode.TooManyGames) {
                ToyboxServices.getTracker();
            }
            this.owner.showError(this.owner.getString(StringIds.createGameErrorTitle), message);
        }
    }
}
