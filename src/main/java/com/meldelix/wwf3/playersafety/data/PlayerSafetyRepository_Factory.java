/*
 * Builds PlayerSafetyRepository instances for Dagger. The stored provider supplies a
 * PlayerSafetyStorageService on each get call, and a new repository is built around it every time.
 * Any sharing comes from how the binding is scoped, not from this factory.
 */
package com.meldelix.wwf3.playersafety.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerSafetyRepository_Factory implements Factory<PlayerSafetyRepository> {
  private final Provider<PlayerSafetyStorageService> storageServiceProvider;

  public PlayerSafetyRepository_Factory(
      Provider<PlayerSafetyStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public PlayerSafetyRepository get() {
    return new PlayerSafetyRepository(storageServiceProvider.get());
  }

  public static Factory<PlayerSafetyRepository> create(
      Provider<PlayerSafetyStorageService> storageServiceProvider) {
    return new PlayerSafetyRepository_Factory(storageServiceProvider);
  }
}
