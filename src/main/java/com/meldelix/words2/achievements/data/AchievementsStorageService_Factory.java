/*
 * Supplies AchievementsStorageService instances for Dagger, each built from an Android Context
 * taken from the given Provider. Every get() asks the provider for a Context and constructs a new
 * service, while the static methods build the factory or call the constructor directly without a
 * provider.
 */
package com.meldelix.words2.achievements.data;

import android.content.Context;

import com.meldelix.wwf2.free.AchievementsStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsStorageService_Factory implements Factory<AchievementsStorageService> {
  private final Provider<Context> contextProvider;

  public AchievementsStorageService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AchievementsStorageService get() {
    return new AchievementsStorageService(contextProvider.get());
  }

  public static Factory<AchievementsStorageService> create(Provider<Context> contextProvider) {
    return new AchievementsStorageService_Factory(contextProvider);
  }

  /** Proxies {@link AchievementsStorageService#AchievementsStorageService} */
  public static AchievementsStorageService newAchievementsStorageService(Context context) {
    return new AchievementsStorageService(context);
  }
}
