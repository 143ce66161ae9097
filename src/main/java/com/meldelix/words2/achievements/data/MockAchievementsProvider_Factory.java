/*
 * Supplies MockAchievementsProvider instances for Dagger, each built with a Gson taken from the
 * given Provider on every get() call. create builds the factory, and newMockAchievementsProvider
 * calls the constructor directly.
 */
package com.meldelix.words2.achievements.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockAchievementsProvider_Factory implements Factory<MockAchievementsProvider> {
  private final Provider<Gson> gsonProvider;

  public MockAchievementsProvider_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MockAchievementsProvider get() {
    return new MockAchievementsProvider(gsonProvider.get());
  }

  public static Factory<MockAchievementsProvider> create(Provider<Gson> gsonProvider) {
    return new MockAchievementsProvider_Factory(gsonProvider);
  }

  /** Proxies {@link MockAchievementsProvider#MockAchievementsProvider} */
  public static MockAchievementsProvider newMockAchievementsProvider(Gson gson) {
    return new MockAchievementsProvider(gson);
  }
}
