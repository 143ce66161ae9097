package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.IGameManager;

/**
 * Opens a game with chat shown. Only a manager that is still the current one is used.
 */
final class Words2UXActivity$3 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$3(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onComplete(IGameManager iGameManager) {
        try {
            // A null manager or a different current manager is reported and the game is not
            // started.
            if (iGameManager == null) {
                this.activity.app.caughtException(new NullPointerException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_NULL"));
                return;
            } else if (iGameManager == this.activity.app.getGameCenter().getCurrentGameManager()) {
                iGameManager.setShouldShowChat(true);
                this.activity.onGameStarted();
                return;
            } else {
                this.activity.app.caughtException(new IllegalStateException("SET_CURRENT_GAME_ON_COMPLETE_GAME_MANAGER_MISMATCH"));
                return;
            }
        } catch (GameNotFoundException e) {
            // Looking up the current manager can throw. That case is reported the same way and the
            // game is not started.
            this.activity.app.caughtException(e);
        }
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}
