/*
 * Supplies StreaksFtueDialogNavigator objects to the dependency graph. The static create method
 * wraps the activity provider. Each get call asks that provider for the current activity and
 * builds a new navigator from it, so nothing is cached between calls.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StreaksFtueDialogNavigator_Factory implements Factory<StreaksFtueDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public StreaksFtueDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StreaksFtueDialogNavigator get() {
    return new StreaksFtueDialogNavigator(activityProvider.get());
  }

  public static Factory<StreaksFtueDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new StreaksFtueDialogNavigator_Factory(activityProvider);
  }
}
