/*
 * Creates a new OffersRepository on each get. It hands the repository one OffersStorage and one
 * OffersVersionBadgingStorage, taken from the two stored providers.
 */
package com.meldelix.wwf3.store.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepository_Factory implements Factory<OffersRepository> {
  private final Provider<OffersStorage> offersStorageProvider;

  private final Provider<OffersVersionBadgingStorage> offersVersionBadgingStorageProvider;

  public OffersRepository_Factory(
      Provider<OffersStorage> offersStorageProvider, 
      Provider<OffersVersionBadgingStorage> offersVersionBadgingStorageProvider) {
    this.offersStorageProvider = offersStorageProvider;
    this.offersVersionBadgingStorageProvider = offersVersionBadgingStorageProvider;
  }

  @Override
  public OffersRepository get() {
    // Argument order must match the repository constructor: purchase storage first, then badging
    // storage.
    return new OffersRepository(offersStorageProvider.get(), offersVersionBadgingStorageProvider.get());
  }

  public static Factory<OffersRepository> create(
      Provider<OffersStorage> offersStorageProvider, 
      Provider<OffersVersionBadgingStorage> offersVersionBadgingStorageProvider) {
    return new OffersRepository_Factory(offersStorageProvider, offersVersionBadgingStorageProvider);
  }
}
