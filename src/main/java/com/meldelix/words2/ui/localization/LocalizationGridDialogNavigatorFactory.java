/*
 * Injectable factory that builds a new LocalizationGridDialogNavigator for the activity passed to
 * each call, so one factory serves any activity.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class LocalizationGridDialogNavigatorFactory {

  @Inject
  public LocalizationGridDialogNavigatorFactory() {
  }

  /**
   * Each call builds a fresh navigator bound to the given activity.
   */
  public LocalizationGridDialogNavigator create(Words2UXBaseActivity activity) {
    return new LocalizationGridDialogNavigator(activity);
  }
}
