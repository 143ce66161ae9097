/*
 * Dagger Factory that builds the storage from whatever SharedPreferences its provider returns.
 * Which named instance that is gets decided by whoever passes the provider to create().
 */
package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PendingInventoryStorage on every get(); a scoped component keeps one.
 */
public final class PendingInventoryStorage_Factory implements Factory<PendingInventoryStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PendingInventoryStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PendingInventoryStorage get() {
    // The provider is asked again on every get(), so each new storage wraps the instance the
    // provider hands out at that moment.
    return new PendingInventoryStorage(preferencesProvider.get());
  }

  public static Factory<PendingInventoryStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new PendingInventoryStorage_Factory(preferencesProvider);
  }
}
