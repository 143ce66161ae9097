/*
 * Callback for a game-creation request. On success it closes the CreatingGame dialog, refreshes
 * the game list while the app is active and opens the new game. On failure it closes the dialog
 * and shows the creation error title with the server message.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.datamodel.GameSummary;

final class GameListFragment$4 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$4(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        GameSummary gameSummary = (GameSummary) result;
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        // The refresh is skipped when the app is not active, but the game is still loaded.
        if (AppServices.isActive()) {
            this.owner.refreshGames(true);
        }
        // There is no null check here, so a null result would throw at getGameId after the dialog
        // has already been dismissed.
        AppServices.getGameCenter().loadGame(gameSummary.getGameId(), this.owner.profileListener);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        if (errorCode == ErrorCode.TooManyGames) {
            ToyboxServices.getTracker();
        } else if (errorCode == ErrorCode.TooManyGamesInvite) {
            ToyboxServices.getTracker();
        }
        this.owner.showError(this.owner.getString(StringIds.createGameErrorTitle), message);
    }
}
