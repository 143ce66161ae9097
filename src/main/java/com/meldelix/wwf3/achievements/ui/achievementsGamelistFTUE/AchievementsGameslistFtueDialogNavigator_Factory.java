/*
 * Builds the navigator through dependency injection without capturing an activity at construction.
 * Each time get() runs it asks the stored provider for the activity, so every navigator is tied to
 * whatever activity the provider supplies at that moment. create() just wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsGameslistFtueDialogNavigator_Factory implements Factory<AchievementsGameslistFtueDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementsGameslistFtueDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AchievementsGameslistFtueDialogNavigator get() {return new AchievementsGameslistFtueDialogNavigator(activityProvider.get());

  }

  public static Factory<AchievementsGameslistFtueDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementsGameslistFtueDialogNavigator_Factory(activityProvider);
  }
}
