/*
 * End listener for a fade animation. It instantly restores the view to full opacity and, when
 * refreshAdapter is set, rebuilds the list and refreshes the UI.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.AnimUtils;

final class ChatFragment$18 extends AnimUtils.SimpleAnimatorListener {
    final View viewToAnimate;
    final ChatFragment fragment;
    final boolean refreshAdapter;

    ChatFragment$18(final ChatFragment fragment, final View viewToAnimate, final boolean refreshAdapter) {
        super();
        this.fragment = fragment;
        this.viewToAnimate = viewToAnimate;
        this.refreshAdapter = refreshAdapter;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // The listener is cleared before start so this zero-length reset does not call
        // onAnimationEnd again.
        this.viewToAnimate.animate().setDuration(0L).alpha(1.0f).setListener(null).start();
        if (this.refreshAdapter) {
            this.fragment.buildList();
            this.fragment.refreshUI(true);
        }
    }
}
