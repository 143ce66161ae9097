/*
 * One-shot global layout listener that stores in the activity's static widthOffset how much
 * narrower the anchor view is than the display, then unregisters itself.
 */
package com.meldelix.words2.dictionary.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

class DisplayWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Words2UXDictionaryActivity activity;

    DisplayWidthLayoutListener(Words2UXDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Runs after layout, when anchorView has a measured width; e.g. a 1080 px display and a
        // 1000 px anchor give 80.
        Words2UXDictionaryActivity.widthOffset = UIUtils.getDisplayWidth(activity.getWindowManager()
                .getDefaultDisplay()) - activity.anchorView.getWidth();
        UIUtils.removeOnGlobalLayoutListener(activity.anchorView.getViewTreeObserver(), this);
    }
}
