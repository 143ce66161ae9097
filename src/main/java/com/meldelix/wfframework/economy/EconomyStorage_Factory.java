/*
 * Supplies EconomyStorage instances for dependency injection, built from a SharedPreferences
 * provider.
 */
package com.meldelix.wfframework.economy;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.EconomyStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyStorage_Factory implements Factory<EconomyStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EconomyStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final EconomyStorage get() {  
    return new EconomyStorage(
        sharedPreferencesProvider.get());
  }

  public static Factory<EconomyStorage> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EconomyStorage_Factory(sharedPreferencesProvider);
  }
}
