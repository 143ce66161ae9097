/*
 * Dagger factory for WatchToEarnRepository. get() takes a storage service from its provider and
 * builds a new repository on every call. The static newWatchToEarnRepository gives callers outside
 * the package a route to the package-private constructor.
 */
package com.meldelix.wwf3.watchtoearn.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRepository_Factory implements Factory<WatchToEarnRepository> {
  private final Provider<WatchToEarnStorageService> storageServiceProvider;

  public WatchToEarnRepository_Factory(Provider<WatchToEarnStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public WatchToEarnRepository get() {
    // Builds a new instance on every call; a singleton scope has to come from whatever wraps this
    // factory.
    return new WatchToEarnRepository(storageServiceProvider.get());
  }

  public static Factory<WatchToEarnRepository> create(Provider<WatchToEarnStorageService> storageServiceProvider) {
    return new WatchToEarnRepository_Factory(storageServiceProvider);
  }

  /** Proxies {@link WatchToEarnRepository#WatchToEarnRepository(WatchToEarnStorageService)}. */
  public static WatchToEarnRepository newWatchToEarnRepository(
      WatchToEarnStorageService storageService) {
    return new WatchToEarnRepository(storageService);
  }
}
