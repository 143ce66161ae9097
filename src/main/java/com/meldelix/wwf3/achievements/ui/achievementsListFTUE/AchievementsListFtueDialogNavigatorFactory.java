/*
 * Injectable factory that builds a navigator bound to the activity passed to create, so the
 * activity is supplied at call time rather than by the graph.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsListFtueDialogNavigatorFactory {

  @Inject
  public AchievementsListFtueDialogNavigatorFactory() {
  }

  /**
   * Each call returns a fresh navigator; nothing is cached.
   */
  public AchievementsListFtueDialogNavigator create(final Words2UXBaseActivity activity) {
    return new AchievementsListFtueDialogNavigator(activity);
  }
}
