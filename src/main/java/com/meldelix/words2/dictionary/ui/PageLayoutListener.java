/*
 * One-shot global layout listener that refreshes the activity's navigation for the current page
 * once layout has run, then removes itself from the page indicator's observer.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

class PageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Words2UXDictionaryActivity activity;

    PageLayoutListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.updateNavigation(activity.viewPager.getCurrentItem());
        // Needs pageIndicator to be non-null when layout fires, because its observer is read here.
        UIUtils.removeOnGlobalLayoutListener(activity.pageIndicator.getViewTreeObserver(), this);
    }
}
