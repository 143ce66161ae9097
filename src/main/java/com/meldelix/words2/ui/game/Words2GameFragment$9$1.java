/*
 * GL-thread error step for loading a game by id. It passes the error code and message to
 * handleGetGameByGameIdError, but only while the fragment is still added, because the fragment can
 * detach before the GL thread runs this.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class Words2GameFragment$9$1 implements Runnable
{
    final Words2GameFragment$9 parent;
    final AppModelErrorCode errorCode;
    final String message;

    Words2GameFragment$9$1(final Words2GameFragment$9 parent, final AppModelErrorCode errorCode, final String message) {
        super();
        this.parent = parent;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.parent.fragment.isAdded()) {
            this.parent.fragment.handleGetGameByGameIdError(this.errorCode, this.message);
        }
    }
}
