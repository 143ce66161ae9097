/*
 * Dagger factory that builds an OldAchievementsMapNavigator from an activity supplied by a
 * provider. create wraps a provider in a new factory, and each get call asks that provider again
 * and constructs a fresh navigator rather than reusing an earlier one.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldAchievementsMapNavigator_Factory implements Factory<OldAchievementsMapNavigator> {
  private final Provider<Words2UXBaseActivity> words2UXBaseActivityProvider;

  public OldAchievementsMapNavigator_Factory(Provider<Words2UXBaseActivity> words2UXBaseActivityProvider) {
    this.words2UXBaseActivityProvider = words2UXBaseActivityProvider;
  }

  @Override
  public OldAchievementsMapNavigator get() {
    return new OldAchievementsMapNavigator(words2UXBaseActivityProvider.get());
  }

  public static Factory<OldAchievementsMapNavigator> create(Provider<Words2UXBaseActivity> words2UXBaseActivityProvider) {
    return new OldAchievementsMapNavigator_Factory(words2UXBaseActivityProvider);
  }
}
