/*
 * On the next layout pass, sets the top of the activity's bottom overlay to the given coordinate,
 * then unregisters itself so later layout passes leave that value alone.
 */
package com.meldelix.words2;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXActivity$13 implements ViewTreeObserver.OnGlobalLayoutListener {
    final int top;
    final Words2UXActivity activity;

    Words2UXActivity$13(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.top = i;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.overlayBottom.setTop(this.top);
        UIUtils.removeOnGlobalLayoutListener(this.activity.overlayBottom.getViewTreeObserver(), this);
    }
}
