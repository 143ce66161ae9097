/*
 * Callback for loading a game manager. Success tells the activity the game has started. An error
 * only ends the game list's transition state, when the fragment exists, and shows nothing else.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2UXActivity$24 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$24(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
        if (this.activity.gameListFragment != null) {
            this.activity.gameListFragment.setTransitioning(false);
        }
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        this.activity.onGameStarted();
    }
}
