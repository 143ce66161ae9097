/*
 * Injectable maker of navigators that holds no state, so one instance can build navigators for any
 * number of activities, one per create() call.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class LanguageSelectorActivityNavigatorFactory {

  @Inject
  public LanguageSelectorActivityNavigatorFactory() {
  }

  /**
   * Each call builds a fresh navigator bound to the given activity.
   */
  public LanguageSelectorActivityNavigator create(Words2UXBaseActivity activity) {
    return new LanguageSelectorActivityNavigator(activity);
  }
}
