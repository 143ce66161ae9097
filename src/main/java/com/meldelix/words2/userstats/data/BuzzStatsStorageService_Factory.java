/*
 * Dagger factory for BuzzStatsStorageService, which wraps a SharedPreferences instance taken from
 * the injected provider.
 */
package com.meldelix.words2.userstats.data;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.BuzzStatsStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzStatsStorageService_Factory implements Factory<BuzzStatsStorageService> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BuzzStatsStorageService_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BuzzStatsStorageService get() {
    // Asks the provider for preferences on each call and builds a new storage service around them,
    // and this class holds no instance between calls.
    return new BuzzStatsStorageService(preferencesProvider.get());
  }

  public static Factory<BuzzStatsStorageService> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BuzzStatsStorageService_Factory(preferencesProvider);
  }

  /**
   * Builds directly from preferences the caller already has, skipping the provider.
   */
  public static BuzzStatsStorageService newBuzzStatsStorageService(SharedPreferences preferences) {
    return new BuzzStatsStorageService(preferences);
  }
}
