package com.meldelix.words2.languageselector.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

/**
 * Records the width outside the settings layout once the layout has been laid out, then stops listening.
 */
final class Words2UXSettingsLanguageSelectorActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$1(Words2UXSettingsLanguageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Width of the area left of the layout, e.g. a 1280 display minus an 800 layout gives 480.
        // It reads the width after layout, when it is no longer 0.
        Words2UXSettingsLanguageSelectorActivity.outsideWidth = UIUtils.getDisplayWidth(this.activity.getWindowManager().getDefaultDisplay()) - this.activity.settingsLayout.getWidth();
        // Removed after the first pass so later layouts don't overwrite the value; rotations
        // update it in onConfigurationChanged instead.
        UIUtils.removeOnGlobalLayoutListener(this.activity.settingsLayout.getViewTreeObserver(), this);
    }
}
