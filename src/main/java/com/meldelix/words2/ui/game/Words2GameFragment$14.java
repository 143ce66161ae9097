/*
 * Submit-move callback that ignores the start event and routes both end states to the GL thread. A
 * finished submission queues $14$1 and a failed one queues $14$2, so all follow-up work runs on
 * the same thread as the board.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.Move;

final class Words2GameFragment$14 implements IGameManager.ISubmitMoveCallback {

    final Words2GameFragment fragment;

    Words2GameFragment$14(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubmitMoveStarted(final Move move) {
    }

    @Override
    public final void onSubmitMoveFinished(final Move move) {
        fragment.runOnGLThread(new Words2GameFragment$14$1(this));
    }

    @Override
    public final void onSubmitMoveFailed(final Move move, final AppModelErrorCode errorCode, final String message) {
        fragment.runOnGLThread(new Words2GameFragment$14$2(this));
    }
}
