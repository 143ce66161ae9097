/*
 * Callback for fetching a game by id that moves both outcomes onto the GL thread. On success it
 * posts Words2GameFragment$9$2 with the loaded game; on failure it posts Words2GameFragment$9$1
 * with the error code and message. Any fragment work then happens in those runnables, not on the
 * thread that calls back.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;

final class Words2GameFragment$9 implements AppModelCallback<Game>
{
    final String gameId;
    final Words2GameFragment fragment;

    Words2GameFragment$9(final Words2GameFragment fragment, final String gameId) {
        super();
        this.fragment = fragment;
        this.gameId = gameId;
    }

    @Override
    public final void onComplete(final Game game) {
        this.fragment.runOnGLThread(new Words2GameFragment$9$2(this, game));
    }

    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        this.fragment.runOnGLThread(new Words2GameFragment$9$1(this, appModelErrorCode, s));
    }
}
