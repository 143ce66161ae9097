/*
 * Receives the outcome of a request that yields an IGameManager. Both outcomes are handed to the
 * fragment's GL thread rather than handled on the calling thread: success queues $10$2, which
 * refreshes the current game, and failure queues $10$1.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2GameFragment$10 implements AppModelCallback<IGameManager> {

    final Words2GameFragment fragment;

    Words2GameFragment$10(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, final String message) {
        fragment.runOnGLThread(new Words2GameFragment$10$1(this));
    }

    @Override
    public final void onComplete(IGameManager gameManager) {
        fragment.runOnGLThread(new Words2GameFragment$10$2(this));
    }
}
