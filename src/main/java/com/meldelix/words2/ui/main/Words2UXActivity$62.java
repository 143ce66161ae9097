/*
 * Places the nav indicator once the navigation bar has been laid out, then unregisters itself.
 */
package com.meldelix.words2.ui.main;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXActivity$62 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXActivity activity;
    
    Words2UXActivity$62(final Words2UXActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        this.activity.repositionNavIndicator(this.activity.viewPager.getCurrentItem(), 0.0f);
        // Removal makes this one-shot, so later layout passes do not snap the indicator back to
        // offset 0.
        UIUtils.removeOnGlobalLayoutListener(this.activity.navigationBar.getViewTreeObserver(), this);
    }
}
