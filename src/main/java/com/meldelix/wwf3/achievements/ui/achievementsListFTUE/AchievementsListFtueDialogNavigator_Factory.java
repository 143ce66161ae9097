/*
 * Dagger factory that builds a navigator from an activity provider. It asks the provider for the
 * activity anew on each get, so each navigator is tied to whatever activity the provider yields at
 * that moment.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListFtueDialogNavigator_Factory
    implements Factory<AchievementsListFtueDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementsListFtueDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AchievementsListFtueDialogNavigator get() {
    return new AchievementsListFtueDialogNavigator(activityProvider.get());
  }

  public static Factory<AchievementsListFtueDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    // Returns a new factory object per call; it keeps the provider, not an activity.
    return new AchievementsListFtueDialogNavigator_Factory(activityProvider);
  }
}
