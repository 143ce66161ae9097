package com.meldelix.words2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

/**
 * Shows the tooltip only after layout, so the anchor view has real bounds to attach to.
 */
final class Words2UXActivity$14 implements ViewTreeObserver.OnGlobalLayoutListener {
    final View anchorView;
    final Words2UXActivity activity;

    Words2UXActivity$14(Words2UXActivity words2UXActivity, View view) {
        this.activity = words2UXActivity;
        this.anchorView = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Raised first so the tooltip draws above its siblings before it animates in.
        this.activity.tooltipView.bringToFront();
        this.activity.tooltipView.attachToView(this.anchorView);
        this.activity.tooltipView.animateIn();
        UIUtils.removeOnGlobalLayoutListener(this.activity.tooltipView.getViewTreeObserver(), this);
    }
}
