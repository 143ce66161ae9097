/*
 * Builds navigators for injection, asking the provider for the host activity on each get, so each
 * call returns a new navigator tied to that activity.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldAchievementsListNavigator_Factory implements Factory<OldAchievementsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public OldAchievementsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OldAchievementsListNavigator get() {
    // Nothing is cached here: each get builds a new navigator from whatever activity the provider
    // returns at that moment.
    return new OldAchievementsListNavigator(activityProvider.get());
  }

  public static Factory<OldAchievementsListNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new OldAchievementsListNavigator_Factory(activityProvider);
  }

  /** Proxies {@link OldAchievementsListNavigator#OldAchievementsListNavigator(Words2UXBaseActivity)}. */
  public static OldAchievementsListNavigator newOldAchievementsListNavigator(Words2UXBaseActivity activity) {
    // This static path skips the provider, for callers that already hold the activity.
    return new OldAchievementsListNavigator(activity);
  }
}
