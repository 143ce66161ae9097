/*
 * Dagger Factory that builds a new AchievementLevelupDialogNavigator from the activity supplied by
 * its provider. create only stores the provider, so the activity is resolved at each get() call,
 * not when the factory is made.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementLevelupDialogNavigator_Factory implements Factory<AchievementLevelupDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementLevelupDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AchievementLevelupDialogNavigator get() {
    return new AchievementLevelupDialogNavigator(
        activityProvider.get());
  }

  public static Factory<AchievementLevelupDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementLevelupDialogNavigator_Factory(activityProvider);
  }
}
