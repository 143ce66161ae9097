/*
 * Creates a new OffersStorage on each get from the SharedPreferences given by the provider. The
 * choice of preferences file rests with that provider.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersStorage_Factory implements Factory<OffersStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OffersStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OffersStorage get() {
    // The provider is asked once for each OffersStorage built.
    return new OffersStorage(sharedPreferencesProvider.get());
  }

  public static Factory<OffersStorage> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OffersStorage_Factory(sharedPreferencesProvider);
  }
}
