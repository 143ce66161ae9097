/*
 * Callback run when the lapser invite dialog shown by Words2UXActivity$26 completes. On completion
 * it tracks a create-game success and opens the stored game, the same steps $26 takes when no
 * dialog is shown. An error does nothing, so in that case the game is not made current here.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2UXActivity$26$1 implements AppModelCallback<Void> {
    final Words2UXActivity$26 parent;
    /**
     * The game is kept here because this callback's result is Void and carries no game.
     */
    final Game game;

    Words2UXActivity$26$1(Words2UXActivity$26 parent, Game game) {
        this.parent = parent;
        this.game = game;
    }

    @Override
    public final void onComplete(Void param) {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", null, null, String.valueOf(this.game.getOpponentId()));
        this.parent.activity.app.getGameCenter().setCurrentGame(this.game.getGameId(), this.parent.activity.gameSource);
    }

    @Override
    public final void onError(AppModelErrorCode code, String error) {
    }
}
