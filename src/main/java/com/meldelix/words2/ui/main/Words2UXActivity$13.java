/*
 * One-shot layout listener that pins the root view's bottom edge to the captured value on the next
 * global layout. It then unregisters itself so later layouts leave the bottom alone.
 */
package com.meldelix.words2.ui.main;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$13 implements ViewTreeObserver.OnGlobalLayoutListener {
    final int bottom;
    final Words2UXActivity activity;

    Words2UXActivity$13(Words2UXActivity words2UXActivity, int bottom) {
        this.activity = words2UXActivity;
        this.bottom = bottom;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.rootView.setBottom(this.bottom);
        UIUtils.removeOnGlobalLayoutListener(this.activity.rootView.getViewTreeObserver(), this);
    }
}
