/*
 * Shows the FTUE tooltip once layout has run. On the first global layout it raises the tooltip
 * above its siblings, anchors it to the captured view and starts its entry animation. It then
 * unregisters, so this happens a single time per listener.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$15 implements ViewTreeObserver.OnGlobalLayoutListener {
    final View anchorView;
    final Words2UXActivity activity;

    Words2UXActivity$15(Words2UXActivity words2UXActivity, View anchorView) {
        this.activity = words2UXActivity;
        this.anchorView = anchorView;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.ftueTooltip.bringToFront();
        this.activity.ftueTooltip.attachToView(this.anchorView);
        this.activity.ftueTooltip.animateIn();
        UIUtils.removeOnGlobalLayoutListener(this.activity.ftueTooltip.getViewTreeObserver(), this);
    }
}
