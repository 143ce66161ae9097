/*
 * Dagger factory that builds a new PermissionsRepository on every get(), taking a fresh storage
 * instance from the injected provider each time. create wraps a provider, and the static helper
 * skips providers entirely.
 */
package com.meldelix.words2.permissions.data;

import com.meldelix.wwf2.free.PermissionsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRepository_Factory implements Factory<PermissionsRepository> {
  private final Provider<PermissionsStorage> storageProvider;

  public PermissionsRepository_Factory(Provider<PermissionsStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PermissionsRepository get() {
    return new PermissionsRepository(storageProvider.get());
  }

  public static Factory<PermissionsRepository> create(Provider<PermissionsStorage> storageProvider) {
    return new PermissionsRepository_Factory(storageProvider);
  }

  /**
   * Takes Object and casts it, so a non-null argument of another type fails with
   * ClassCastException.
   */
  public static PermissionsRepository newPermissionsRepository(Object o) {
    return new PermissionsRepository((PermissionsStorage) o);
  }
}
