/*
 * Dependency-injection factory that returns a new AchievementCardPresenterFactory on each get and
 * hands it the span-size provider itself rather than an already resolved value.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCardPresenterFactory_Factory implements Factory<AchievementCardPresenterFactory> {
  private final Provider<Integer> spanSizeProvider;

  public AchievementCardPresenterFactory_Factory(Provider<Integer> spanSizeProvider) {
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public AchievementCardPresenterFactory get() {
    // The provider is passed instead of its value, so the span size is resolved later, once per
    // presenter created.
    return new AchievementCardPresenterFactory(spanSizeProvider);
  }

  public static Factory<AchievementCardPresenterFactory> create(Provider<Integer> spanSizeProvider) {
    return new AchievementCardPresenterFactory_Factory(spanSizeProvider);
  }
}
