/*
 * Animation listener for hiding the loading overlay. loadingPinned is true while the animation
 * runs; at the end the loading layout and progress view become GONE and the pin is released.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.utils.AnimUtils;

final class ChatFragment$12 extends AnimUtils.SimpleAnimationListener {
    final ChatFragment fragment;

    ChatFragment$12(final ChatFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Each view is null-checked on its own, so a missing view does not stop the other from
        // being hidden or loadingPinned from being cleared.
        if (this.fragment.loadingLayout != null) {
            this.fragment.loadingLayout.setVisibility(View.GONE);
        }
        if (this.fragment.loadingProgress != null) {
            this.fragment.loadingProgress.setVisibility(View.GONE);
        }
        this.fragment.loadingPinned = false;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        this.fragment.loadingPinned = true;
    }
}
