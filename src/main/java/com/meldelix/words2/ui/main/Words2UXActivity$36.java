/*
 * Callback for starting the FTUE game. On success it shows the main UI and tells the activity the
 * game has started. On error it shows the main UI and then the FTUE language selector dialog.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2UXActivity$36 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$36(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        // The returned manager is not used. Only the completion itself matters here.
        this.activity.showMainUI();
        this.activity.onGameStarted();
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
        this.activity.showMainUI();
        this.activity.displayFTUELanguageSelectorDialog();
    }
}
