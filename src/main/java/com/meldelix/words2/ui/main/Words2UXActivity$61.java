/*
 * Keeps the tab bar in step with the ViewPager: scrolling moves the nav indicator, and each
 * selection sets the active tab and reports the navigation once.
 */
package com.meldelix.words2.ui.main;

import android.support.v4.view.ViewPager;

final class Words2UXActivity$61 extends ViewPager.SimpleOnPageChangeListener {
    final Words2UXActivity activity;
    
    Words2UXActivity$61(final Words2UXActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
    }
    
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Offset is the fraction toward the next page, so position 1 with 0.5 means halfway to
        // page 2.
        this.activity.repositionNavIndicator(position, positionOffset);
    }
    
    @Override
    public void onPageSelected(final int position) {
        this.activity.setActiveTab(position);
        this.activity.toggleZTrackTimer(position);
        // Both flags are one-shot; tabClicked is checked first, so if both are set only it is
        // cleared.
        if (this.activity.tabClicked) {
            this.activity.zTrackNavigation(position, "tapped");
            this.activity.tabClicked = false;
        }
        else if (this.activity.skipNavigationTracking) {
            this.activity.skipNavigationTracking = false;
        }
        else {
            this.activity.zTrackNavigation(position, "swiped");
        }
    }
}
