/*
 * Callback that starts a game with chat shown once its game manager is ready. It runs the same
 * null and current-manager checks as Words2UXActivity$30 but does not mark any messages as read.
 * Errors are ignored.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.exception.GameNotFoundException;

final class Words2UXActivity$31 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$31(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        try {
            if (gameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
            } else if (gameManager != this.activity.app.getGameCenter().getCurrentGameManager()) {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
            } else {
                gameManager.setShouldShowChat(true);
                this.activity.onGameStarted();
            }
        } catch (GameNotFoundException e) {
            this.activity.app.caughtException(e);
        }
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String error) {
    }
}
