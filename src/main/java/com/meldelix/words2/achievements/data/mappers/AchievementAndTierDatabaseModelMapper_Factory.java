/*
 * Dagger factory for the single-achievement mapper, drawing the tier mapper and Gson from two
 * providers each time get is called.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementAndTierDatabaseModelMapper_Factory implements Factory<AchievementAndTierDatabaseModelMapper> {
  private final Provider<AchievementTierDatabaseModelMapper> tierMapperProvider;

  private final Provider<Gson> gsonProvider;

  public AchievementAndTierDatabaseModelMapper_Factory(
      Provider<AchievementTierDatabaseModelMapper> tierMapperProvider,
      Provider<Gson> gsonProvider) {
    this.tierMapperProvider = tierMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AchievementAndTierDatabaseModelMapper get() {
    // Providers are queried in constructor-argument order, tier mapper first and then Gson, and a
    // new mapper is built on every call.
    return new AchievementAndTierDatabaseModelMapper(tierMapperProvider.get(), gsonProvider.get());
  }

  /**
   * create only wraps the two providers; nothing is resolved until get runs.
   */
  public static Factory<AchievementAndTierDatabaseModelMapper> create(
      Provider<AchievementTierDatabaseModelMapper> tierMapperProvider,
      Provider<Gson> gsonProvider) {
    return new AchievementAndTierDatabaseModelMapper_Factory(tierMapperProvider, gsonProvider);
  }

  /**
   * Builds the mapper from dependencies that are already resolved, without touching any provider.
   */
  public static AchievementAndTierDatabaseModelMapper newAchievementAndTierDatabaseModelMapper(AchievementTierDatabaseModelMapper tierMapper, Gson gson) {
    return new AchievementAndTierDatabaseModelMapper(tierMapper, gson);
  }
}
