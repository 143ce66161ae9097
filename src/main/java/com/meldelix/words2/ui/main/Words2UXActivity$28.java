/*
 * Create-game callback that only makes the new game current using the activity's game source.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2UXActivity$28 implements AppModelCallback<Game> {
    final Words2UXActivity activity;

    Words2UXActivity$28(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Game newGame) {
        this.activity.app.getGameCenter().setCurrentGame(newGame.getGameId(), this.activity.gameSource);
    }

    /**
     * Errors are ignored here: no popup is shown and no tracking is logged.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
    }
}
