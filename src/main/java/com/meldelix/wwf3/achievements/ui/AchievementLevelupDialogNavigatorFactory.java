/*
 * Injectable, stateless factory that wraps a given Words2UXBaseActivity in a new
 * AchievementLevelupDialogNavigator on each create call.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementLevelupDialogNavigatorFactory {

  @Inject
  public AchievementLevelupDialogNavigatorFactory() {
  }

  public AchievementLevelupDialogNavigator create(Words2UXBaseActivity context) {
    return new AchievementLevelupDialogNavigator(context);
  }
}
