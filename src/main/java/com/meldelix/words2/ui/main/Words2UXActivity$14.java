/*
 * One-shot layout listener that sets the content view's top edge to the captured value after the
 * next global layout pass. It then removes itself from the observer so it applies only once.
 */
package com.meldelix.words2.ui.main;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$14 implements ViewTreeObserver.OnGlobalLayoutListener {
    final int top;
    final Words2UXActivity activity;

    Words2UXActivity$14(Words2UXActivity words2UXActivity, int top) {
        this.activity = words2UXActivity;
        this.top = top;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.contentView.setTop(this.top);
        UIUtils.removeOnGlobalLayoutListener(this.activity.contentView.getViewTreeObserver(), this);
    }
}
