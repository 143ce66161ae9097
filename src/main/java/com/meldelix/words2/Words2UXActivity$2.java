/*
 * Callback for an operation that yields a game manager: on completion it calls onGameStarted on
 * the activity and ignores the manager itself, while errors are dropped with no action.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.domain.IGameManager;

final class Words2UXActivity$2 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$2(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        this.activity.onGameStarted();
    }
}
