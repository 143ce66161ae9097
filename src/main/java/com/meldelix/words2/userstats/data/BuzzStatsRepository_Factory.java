/*
 * Dagger factory that builds a BuzzStatsRepository from two providers, taking a fresh value from
 * each provider on every get() call.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf2.free.BuzzStatsStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzStatsRepository_Factory implements Factory<BuzzStatsRepository> {
  private final Provider<BuzzStatsProvider> buzzStatsProvider;
  private final Provider<BuzzStatsStorageService> storageServiceProvider;

  public BuzzStatsRepository_Factory(Provider<BuzzStatsProvider> buzzStatsProvider,
      Provider<BuzzStatsStorageService> storageServiceProvider) {
    this.buzzStatsProvider = buzzStatsProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public BuzzStatsRepository get() {
    // Each call constructs a new repository, and nothing is cached in this class.
    return new BuzzStatsRepository(buzzStatsProvider.get(), storageServiceProvider.get());
  }

  public static Factory<BuzzStatsRepository> create(Provider<BuzzStatsProvider> buzzStatsProvider,
      Provider<BuzzStatsStorageService> storageServiceProvider) {
    return new BuzzStatsRepository_Factory(buzzStatsProvider, storageServiceProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds. The storage argument is typed
   * Object and cast, so anything other than a BuzzStatsStorageService throws ClassCastException.
   */
  public static BuzzStatsRepository newBuzzStatsRepository(BuzzStatsProvider buzzStatsProvider, Object storageService) {
    return new BuzzStatsRepository(buzzStatsProvider, (BuzzStatsStorageService) storageService);
  }
}
