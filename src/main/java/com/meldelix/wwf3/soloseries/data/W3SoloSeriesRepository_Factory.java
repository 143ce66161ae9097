/*
 * Builds a W3SoloSeriesRepository on demand: each get() asks the storage service provider for a
 * service and passes it to the repository constructor, and create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.soloseries.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesRepository_Factory implements Factory<W3SoloSeriesRepository> {
  private final Provider<W3SoloSeriesStorageService> storageServiceProvider;

  public W3SoloSeriesRepository_Factory(
      Provider<W3SoloSeriesStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public W3SoloSeriesRepository get() {
    return new W3SoloSeriesRepository(
        storageServiceProvider.get());
  }

  public static Factory<W3SoloSeriesRepository> create(
      Provider<W3SoloSeriesStorageService> storageServiceProvider) {
    return new W3SoloSeriesRepository_Factory(storageServiceProvider);
  }
}
