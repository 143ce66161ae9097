/*
 * Creates a new BundlesStorage on each get from the SharedPreferences supplied by the provider.
 * Which preferences file is used is decided wherever that provider is bound.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundlesStorage_Factory implements Factory<BundlesStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BundlesStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BundlesStorage get() {
    // The provider is asked once per get.
    return new BundlesStorage(sharedPreferencesProvider.get());
  }

  public static Factory<BundlesStorage> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BundlesStorage_Factory(sharedPreferencesProvider);
  }
}
