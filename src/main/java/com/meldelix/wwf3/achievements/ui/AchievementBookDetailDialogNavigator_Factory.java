/*
 * Dagger factory that builds a new dialog navigator on each get call. It asks the stored activity
 * provider for the activity at that moment, not when the factory is built.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementBookDetailDialogNavigator_Factory implements Factory<AchievementBookDetailDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

public AchievementBookDetailDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
}

  @Override
  public AchievementBookDetailDialogNavigator get() {
        return new AchievementBookDetailDialogNavigator(this.activityProvider.get());
  }

/**
 * Wraps the provider in a new factory on each call, so returned factories share no state.
 */
public static Factory<AchievementBookDetailDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
        return new AchievementBookDetailDialogNavigator_Factory(activityProvider);
}
}
