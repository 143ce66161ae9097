/*
 * Receives the result of a request that yields a Boolean and moves both outcomes onto the GL
 * thread. Completion queues $19$1 without reading the Boolean value, and an error queues $19$2.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class Words2GameFragment$19 implements AppModelCallback<Boolean> {

    final Words2GameFragment fragment;

    Words2GameFragment$19(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(final Boolean result) {
        fragment.runOnGLThread(new Words2GameFragment$19$1(this));
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, final String message) {
        fragment.runOnGLThread(new Words2GameFragment$19$2(this));
    }
}
