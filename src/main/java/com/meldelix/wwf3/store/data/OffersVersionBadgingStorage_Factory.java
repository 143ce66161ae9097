/*
 * Creates a new OffersVersionBadgingStorage on each get from the provider's SharedPreferences. The
 * storage may share a preferences instance with OffersStorage if both providers return the same
 * one.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersVersionBadgingStorage_Factory implements Factory<OffersVersionBadgingStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OffersVersionBadgingStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OffersVersionBadgingStorage get() {
    // A fresh provider lookup happens for every storage built.
    return new OffersVersionBadgingStorage(sharedPreferencesProvider.get());
  }

  public static Factory<OffersVersionBadgingStorage> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OffersVersionBadgingStorage_Factory(sharedPreferencesProvider);
  }
}
