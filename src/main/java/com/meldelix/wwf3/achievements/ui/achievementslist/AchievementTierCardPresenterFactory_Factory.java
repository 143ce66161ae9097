/*
 * Gives the injection graph a new AchievementTierCardPresenterFactory on every get(). It passes
 * along the span size provider itself instead of a resolved Integer.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTierCardPresenterFactory_Factory implements Factory<AchievementTierCardPresenterFactory> {
  private final Provider<Integer> spanSizeProvider;

  public AchievementTierCardPresenterFactory_Factory(Provider<Integer> spanSizeProvider) {  
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public AchievementTierCardPresenterFactory get() {  
    // The provider is passed unresolved, so the span size is read only when a card presenter is
    // created, not here.
    return new AchievementTierCardPresenterFactory(spanSizeProvider);
  }

  public static Factory<AchievementTierCardPresenterFactory> create(Provider<Integer> spanSizeProvider) {  
    return new AchievementTierCardPresenterFactory_Factory(spanSizeProvider);
  }
}
