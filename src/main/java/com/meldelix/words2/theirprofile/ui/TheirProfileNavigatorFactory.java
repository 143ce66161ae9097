/*
 * Injectable factory that builds a TheirProfileNavigator for whatever activity is passed in, so
 * the activity is chosen at call time rather than injected.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TheirProfileNavigatorFactory {

  @Inject
  public TheirProfileNavigatorFactory() {
  }

  /**
   * Each call builds a fresh navigator bound to the given activity.
   */
  public TheirProfileNavigator create(Words2UXBaseActivity activity) {
    return new TheirProfileNavigator(activity);
  }
}
