/*
 * Dagger factory that builds a new DailyDripStorageService on each get(), passing in the
 * SharedPreferences drawn from its provider at that moment.
 */
package com.meldelix.words2.dailydrip.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripStorageService_Factory implements Factory<DailyDripStorageService> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DailyDripStorageService_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DailyDripStorageService get() {
    // Nothing is cached here, so each get() yields a fresh service even when the preferences are
    // shared.
    return new DailyDripStorageService(preferencesProvider.get());
  }

  public static Factory<DailyDripStorageService> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DailyDripStorageService_Factory(preferencesProvider);
  }
}
