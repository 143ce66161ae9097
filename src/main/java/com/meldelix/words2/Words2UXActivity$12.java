/*
 * On the next layout pass, sets the bottom of the activity's top overlay to the given coordinate,
 * then unregisters itself so later layout passes leave that value alone.
 */
package com.meldelix.words2;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXActivity$12 implements ViewTreeObserver.OnGlobalLayoutListener {
    final int bottom;
    final Words2UXActivity activity;

    Words2UXActivity$12(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.bottom = i;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.overlayTop.setBottom(this.bottom);
        UIUtils.removeOnGlobalLayoutListener(this.activity.overlayTop.getViewTreeObserver(), this);
    }
}
