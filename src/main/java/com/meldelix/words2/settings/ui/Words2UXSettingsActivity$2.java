/*
 * One-shot layout listener for tablets. After the header is laid out, it stores in the activity
 * how much screen width the header leaves uncovered. It then unregisters itself, so later layout
 * passes don't recompute the value.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

class Words2UXSettingsActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXSettingsActivity settingsActivity;

    Words2UXSettingsActivity$2(Words2UXSettingsActivity activity) {
        settingsActivity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        final int screenWidth = UIUtils.getDisplayWidth(settingsActivity.getWindowManager().getDefaultDisplay());
        // Example: a 1280-pixel display and an 800-pixel header give an offset of 480, so presses
        // left of x=480 close the screen.
        settingsActivity.displayOffset = screenWidth - settingsActivity.headerWithBack.getWidth();
        UIUtils.removeOnGlobalLayoutListener(settingsActivity.headerWithBack.getViewTreeObserver(), this);
    }
}
