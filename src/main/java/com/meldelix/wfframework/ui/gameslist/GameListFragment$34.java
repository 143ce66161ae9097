/*
 * Callback for a game-creation request. On success it closes the CreatingGame dialog and opens the
 * new game through the game center with the fragment's profileListener. On failure it closes the
 * same dialog and shows the creation error title with the server message.
 */
package com.meldelix.wfframework.ui.gameslist;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ErrorCode;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.datamodel.GameSummary;

final class GameListFragment$34 implements ServiceCallback {
    final GameListFragment owner;

    GameListFragment$34(GameListFragment gameListFragment) {
        this.owner = gameListFragment;
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onSuccess(Object result) {
        // The result must be a non-null GameSummary, because getGameId is called on it without a
        // check.
        GameSummary gameSummary = (GameSummary) result;
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        AppServices.getGameCenter().loadGame(gameSummary.getGameId(), this.owner.profileListener);
    }

    @Override // com.meldelix.wfframework.appmodel.ServiceCallback
    public final void onFailure(ErrorCode errorCode, String message) {
        if (errorCode == ErrorCode.TooManyGames) {
            ToyboxServices.getTracker();
        }
        this.owner.dismissDialog(DialogState.CreatingGame.ordinal());
        this.owner.showError(this.owner.getString(StringIds.createGameErrorTitle), message);
    }
}
