/*
 * Once the settings header has been laid out, computes how far its left edge sits from the
 * screen's left side, then unregisters itself so it runs only once.
 */
package com.meldelix.words2.ui.settings;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXSettingsActivity$2 implements ViewTreeObserver.OnGlobalLayoutListener {
  final Words2UXSettingsActivity activity;

  Words2UXSettingsActivity$2(final Words2UXSettingsActivity words2UXSettingsActivity) {
    this.activity = words2UXSettingsActivity;
  }

  @Override
  public final void onGlobalLayout() {
    final int displayWidth = UIUtils.getDisplayWidth(this.activity.getWindowManager().getDefaultDisplay());
    // For example, a 1280-pixel display with an 800-pixel header gives headerEdgeX 480.
    this.activity.headerEdgeX = displayWidth - this.activity.header.getWidth();
    UIUtils.removeOnGlobalLayoutListener(this.activity.header.getViewTreeObserver(), this);
  }
}
