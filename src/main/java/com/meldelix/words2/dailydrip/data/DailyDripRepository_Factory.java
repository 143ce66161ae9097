/*
 * Dagger factory that builds a new DailyDripRepository on each get(), passing in the storage
 * service drawn from its provider at that moment.
 */
package com.meldelix.words2.dailydrip.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripRepository_Factory implements Factory<DailyDripRepository> {
  private final Provider<DailyDripStorageService> storageServiceProvider;

  public DailyDripRepository_Factory(Provider<DailyDripStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public DailyDripRepository get() {
    // Nothing is cached here, so whether the service is shared depends on the provider's scope.
    return new DailyDripRepository(storageServiceProvider.get());
  }

  public static Factory<DailyDripRepository> create(
      Provider<DailyDripStorageService> storageServiceProvider) {
    return new DailyDripRepository_Factory(storageServiceProvider);
  }
}
