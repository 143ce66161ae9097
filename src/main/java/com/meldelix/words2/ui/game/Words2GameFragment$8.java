/*
 * Callback for an app-model request that yields a ChatMessage. Both outcomes hand control to the
 * GL thread through runOnGLThread: it posts Words2GameFragment$8$2 on completion and
 * Words2GameFragment$8$1 on error. Neither the message nor the error details are passed on to
 * those runnables.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.ChatMessage;

final class Words2GameFragment$8 implements AppModelCallback<ChatMessage>
{
    final Words2GameFragment fragment;

    Words2GameFragment$8(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(final ChatMessage chatMessage) {
        this.fragment.runOnGLThread(new Words2GameFragment$8$2(this));
    }

    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        this.fragment.runOnGLThread(new Words2GameFragment$8$1(this));
    }
}
