/*
 * ViewPager listener that keeps the dictionary activity in step with paging. A page selection
 * updates both the tab and the navigation, and scroll callbacks go to the page indicator.
 */
package com.meldelix.words2.dictionary.ui;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final Words2UXDictionaryActivity activity;

    PageChangeListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pagePosition) {
        activity.selectTab(pagePosition);
        activity.updateNavigation(pagePosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // pageIndicator may be null, and scroll events are then dropped instead of forwarded.
        if (activity.pageIndicator != null) {
            // Passes the pager's current item, not a position taken from the callback.
            activity.pageIndicator.onPageScrollStateChanged(state, activity.viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (activity.pageIndicator != null) {
            activity.pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
