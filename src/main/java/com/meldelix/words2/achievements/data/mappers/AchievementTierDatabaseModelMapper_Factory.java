/*
 * Dagger factory for the tier mapper, whose only dependency is a Gson instance fetched from the
 * provider on every get.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTierDatabaseModelMapper_Factory implements Factory<AchievementTierDatabaseModelMapper> {
  private final Provider<Gson> gsonProvider;

  public AchievementTierDatabaseModelMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AchievementTierDatabaseModelMapper get() {
    return new AchievementTierDatabaseModelMapper(gsonProvider.get());
  }

  /**
   * create wraps the provider, while the static method below takes a ready Gson and builds the
   * mapper at once.
   */
  public static Factory<AchievementTierDatabaseModelMapper> create(Provider<Gson> gsonProvider) {
    return new AchievementTierDatabaseModelMapper_Factory(gsonProvider);
  }

  public static AchievementTierDatabaseModelMapper newAchievementTierDatabaseModelMapper(Gson gson) {
    return new AchievementTierDatabaseModelMapper(gson);
  }
}
