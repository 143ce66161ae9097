/*
 * Create-game callback with no analytics. A created game is made current with the activity's
 * showGameDetails flag, and any error goes to the activity's create-game error popups.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2UXActivity$18 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$18(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(Game game) {
        this.activity.appModel.getGameCenter().setCurrentGame(game.getGameId(), this.activity.showGameDetails);
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, message);
    }
}
