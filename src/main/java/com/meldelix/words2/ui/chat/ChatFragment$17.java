/*
 * End listener for a slide-off animation. It clears the animating state, snaps the view back and
 * restores full opacity, and rebuilds and refreshes the list when refreshList is set.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.AnimUtils;

final class ChatFragment$17 extends AnimUtils.SimpleAnimatorListener {
    final View offview;
    final boolean refreshList;
    final boolean slideLeft;
    final ChatFragment fragment;

    ChatFragment$17(final ChatFragment fragment, final View offview, final boolean slideLeft, final boolean refreshList) {
        super();
        this.fragment = fragment;
        this.offview = offview;
        this.slideLeft = slideLeft;
        this.refreshList = refreshList;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.fragment.setViewAnimating(false);
        // Shifts the view by one width with zero duration and restores alpha 1. The shift is
        // negative when slideLeft is true, for example -480 for a 480-pixel-wide view. Clearing
        // the listener keeps this reset from calling back here.
        this.offview.animate().setDuration(0L).translationXBy((float)(this.slideLeft ? (-this.offview.getWidth()) : this.offview.getWidth())).alpha(1.0f).setListener((Animator.AnimatorListener)null).start();
        if (this.refreshList) {
            this.fragment.buildList();
            this.fragment.refreshUI(true);
        }
    }
}
