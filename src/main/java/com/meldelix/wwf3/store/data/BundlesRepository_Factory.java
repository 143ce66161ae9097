/*
 * Builds a new BundlesRepository on each get, passing the BundlesStorage taken from the stored
 * provider. Any sharing of instances is decided by the provider's scope, not here.
 */
package com.meldelix.wwf3.store.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundlesRepository_Factory implements Factory<BundlesRepository> {
  private final Provider<BundlesStorage> bundlesStorageProvider;

  public BundlesRepository_Factory(Provider<BundlesStorage> bundlesStorageProvider) {
    this.bundlesStorageProvider = bundlesStorageProvider;
  }

  @Override
  public BundlesRepository get() {
    return new BundlesRepository(bundlesStorageProvider.get());
  }

  public static Factory<BundlesRepository> create(Provider<BundlesStorage> bundlesStorageProvider) {
    // Same as calling the constructor.
    return new BundlesRepository_Factory(bundlesStorageProvider);
  }
}
