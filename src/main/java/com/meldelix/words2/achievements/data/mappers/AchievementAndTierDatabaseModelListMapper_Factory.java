/*
 * Dagger factory that builds the list mapper, asking its provider for the single-achievement
 * mapper each time get is called.
 */
package com.meldelix.words2.achievements.data.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementAndTierDatabaseModelListMapper_Factory implements Factory<AchievementAndTierDatabaseModelListMapper> {
  private final Provider<AchievementAndTierDatabaseModelMapper> mapperProvider;

  public AchievementAndTierDatabaseModelListMapper_Factory(Provider<AchievementAndTierDatabaseModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AchievementAndTierDatabaseModelListMapper get() {
    // Each get constructs a new list mapper; whether the inner mapper is shared between them
    // depends on the provider behind mapperProvider.
    return new AchievementAndTierDatabaseModelListMapper(mapperProvider.get());
  }

  public static Factory<AchievementAndTierDatabaseModelListMapper> create(Provider<AchievementAndTierDatabaseModelMapper> mapperProvider) {
    return new AchievementAndTierDatabaseModelListMapper_Factory(mapperProvider);
  }

  /**
   * Static entry point that wires an already-resolved mapper directly, without going through any
   * provider.
   */
  public static AchievementAndTierDatabaseModelListMapper newAchievementAndTierDatabaseModelListMapper(AchievementAndTierDatabaseModelMapper mapper) {
    return new AchievementAndTierDatabaseModelListMapper(mapper);
  }
}
