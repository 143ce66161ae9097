/*
 * Dagger factory that pairs EconomyStorage with a SharedPreferences Provider; create() and the
 * constructor do the same thing.
 */
package com.meldelix.words2.economy.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new EconomyStorage around the provider's SharedPreferences on each get(), keeping no
 * instance between calls.
 */
public final class EconomyStorage_Factory implements Factory<EconomyStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public EconomyStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EconomyStorage get() {
    // Whether every EconomyStorage sees the same preferences depends only on what this Provider
    // returns.
    return new EconomyStorage(preferencesProvider.get());
  }

  public static Factory<EconomyStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new EconomyStorage_Factory(preferencesProvider);
  }
}
