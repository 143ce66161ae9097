/*
 * Dagger factory for AchievementWithTiersMapper. Each get call builds a new mapper from the
 * AchievementMapper and AchievementTierMapper supplied by the providers at that moment. create
 * wraps the two providers in a factory.
 */
package com.meldelix.words2.achievements.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementWithTiersMapper_Factory
    implements Factory<AchievementWithTiersMapper> {
  private final Provider<AchievementMapper> achievementMapperProvider;

  private final Provider<AchievementTierMapper> tierMapperProvider;

  public AchievementWithTiersMapper_Factory(
      Provider<AchievementMapper> achievementMapperProvider,
      Provider<AchievementTierMapper> tierMapperProvider) {
    this.achievementMapperProvider = achievementMapperProvider;
    this.tierMapperProvider = tierMapperProvider;
  }

  @Override
  public AchievementWithTiersMapper get() {
    return new AchievementWithTiersMapper(
        achievementMapperProvider.get(), tierMapperProvider.get());
  }

  public static Factory<AchievementWithTiersMapper> create(
      Provider<AchievementMapper> achievementMapperProvider,
      Provider<AchievementTierMapper> tierMapperProvider) {
    return new AchievementWithTiersMapper_Factory(achievementMapperProvider, tierMapperProvider);
  }
}
