/*
 * Receives the outcome of creating a rematch game and forwards it to the GL thread. A failure
 * passes the error code and message to $20$1 for overlay and tracking work, and success passes the
 * new Game to $20$2, which makes it current.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2GameFragment$20 implements AppModelCallback<Game> {

    final Words2GameFragment fragment;

    Words2GameFragment$20(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(final AppModelErrorCode errorCode, final String message) {
        fragment.runOnGLThread(new Words2GameFragment$20$1(this, errorCode, message));
    }

    @Override
    public final void onComplete(final Game game) {
        fragment.runOnGLThread(new Words2GameFragment$20$2(this, game));
    }
}
