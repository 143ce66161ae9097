/*
 * Dagger factory for AchievementsMapNavigator. get() takes the activity from its provider on each
 * call and wraps it in a new navigator. newAchievementsMapNavigator does the same from an activity
 * passed in directly, without any provider.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsMapNavigator_Factory implements Factory<AchievementsMapNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementsMapNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public AchievementsMapNavigator get() {  
    // A new navigator is built per call; none is cached.
    return new AchievementsMapNavigator(activityProvider.get());
  }

  public static Factory<AchievementsMapNavigator> create(Provider<Words2UXBaseActivity> activityProvider) { 
    return new AchievementsMapNavigator_Factory(activityProvider);
  }

  public static AchievementsMapNavigator newAchievementsMapNavigator(Words2UXBaseActivity activity) {  
    return new AchievementsMapNavigator(activity);
  }
}
