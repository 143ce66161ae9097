/*
 * Receives the outcome of a request that yields an IGameManager, and carries the gameboard
 * listener that the follow-up step needs. On success it queues $11$1 on the GL thread, passing
 * itself so that step can reach the listener.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2GameFragment$11 implements AppModelCallback<IGameManager> {

    final Words2GameFragment fragment;
    final Words2GameFragment$IWords2GameboardListener listener;

    Words2GameFragment$11(Words2GameFragment fragment, Words2GameFragment$IWords2GameboardListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Errors are dropped here: nothing is queued, so neither the game switch nor the rail update
     * happens.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, final String message) {
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        fragment.runOnGLThread(new Words2GameFragment$11$1(this));
    }

}
