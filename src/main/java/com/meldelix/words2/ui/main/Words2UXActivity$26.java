/*
 * Handles the result of a create-game request from the username dialog. When the lapser invite
 * manager wants to show its dialog for the new game, tracking and opening the game are passed on
 * to Words2UXActivity$26$1. Otherwise they run here. Errors are tracked and then handed to the
 * activity's shared error popups.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$26 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$26(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game newGame) {
        // When the dialog is shown, the return skips the tracking and setCurrentGame calls below,
        // so they run only once, inside $26$1.
        if (this.activity.app.getWords2DxComponent().provideLapserInviteManager().shouldShowDialog(newGame)) {
            this.activity.app.getWords2DxComponent().provideLapserInviteManager().showLapserInviteDialog(new Words2UXActivity$26$1(this, newGame));
            return;
        }
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(newGame.getOpponentId()));
        this.activity.app.getGameCenter().setCurrentGame(newGame.getGameId(), this.activity.gameSource);
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", null, null, null);
        // Dialog selection by error code happens in the activity's shared handler, not in this
        // callback.
        this.activity.handleCreateGameErrorPopups(errorCode, error);
    }
}
