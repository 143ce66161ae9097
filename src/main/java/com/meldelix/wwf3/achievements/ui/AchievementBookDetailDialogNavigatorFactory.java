/*
 * Builds dialog navigators bound to a given activity; the injectable no-argument constructor lets
 * dependency injection supply this factory.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementBookDetailDialogNavigatorFactory {

    @Inject
public AchievementBookDetailDialogNavigatorFactory() {}

  /**
   * Each call returns a new navigator for the activity passed in.
   */
  public AchievementBookDetailDialogNavigator create(Words2UXBaseActivity contextActivity) {
    return new AchievementBookDetailDialogNavigator(contextActivity);
  }
}
