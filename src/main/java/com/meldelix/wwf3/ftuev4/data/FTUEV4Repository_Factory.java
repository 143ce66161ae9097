/*
 * Builds FTUEV4Repository instances for Dagger, pulling the storage service from its provider
 * whenever get is called.
 */
package com.meldelix.wwf3.ftuev4.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEV4Repository_Factory implements Factory<FTUEV4Repository> {
  private final Provider<FTUEV4StorageService> storageServiceProvider;

  public FTUEV4Repository_Factory(Provider<FTUEV4StorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public FTUEV4Repository get() {
    // Every call creates a new repository; whether they share one storage service depends on how
    // that provider is scoped.
    return new FTUEV4Repository(storageServiceProvider.get());
  }

  public static Factory<FTUEV4Repository> create(
      Provider<FTUEV4StorageService> storageServiceProvider) {
    return new FTUEV4Repository_Factory(storageServiceProvider);
  }
}
