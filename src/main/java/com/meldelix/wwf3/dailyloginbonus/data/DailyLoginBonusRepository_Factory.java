/*
 * Supplies DailyLoginBonusRepository instances for dependency injection from two providers, one
 * for the network side and one for storage.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusRepository_Factory implements Factory<DailyLoginBonusRepository> {
  private final Provider<DailyLoginBonusNetworkProvider> networkProvider;
  private final Provider<DailyLoginBonusStorageService> storageServiceProvider;

  public DailyLoginBonusRepository_Factory(Provider<DailyLoginBonusNetworkProvider> networkProvider,
      Provider<DailyLoginBonusStorageService> storageServiceProvider) {
    this.networkProvider = networkProvider;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public DailyLoginBonusRepository get() {
    // The network provider goes first to match the repository constructor's parameter order; the
    // two types differ, so swapping them would not compile. A new repository is built on every
    // call.
    return new DailyLoginBonusRepository(networkProvider.get(), storageServiceProvider.get());
  }

  public static Factory<DailyLoginBonusRepository> create(Provider<DailyLoginBonusNetworkProvider> networkProvider,
      Provider<DailyLoginBonusStorageService> storageServiceProvider) {
    return new DailyLoginBonusRepository_Factory(networkProvider, storageServiceProvider);
  }
}
