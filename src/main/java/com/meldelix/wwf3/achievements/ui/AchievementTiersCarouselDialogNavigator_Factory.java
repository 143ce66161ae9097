/*
 * Dagger factory for AchievementTiersCarouselDialogNavigator. Each get pulls the activity from the
 * provider and builds a new navigator around it, so the activity is resolved at call time rather
 * than when the factory is created.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTiersCarouselDialogNavigator_Factory implements Factory<AchievementTiersCarouselDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementTiersCarouselDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AchievementTiersCarouselDialogNavigator get() {
    return new AchievementTiersCarouselDialogNavigator(activityProvider.get());
  }

  public static Factory<AchievementTiersCarouselDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementTiersCarouselDialogNavigator_Factory(activityProvider);
  }
}
