/*
 * Builds a new DependencyStorageService on every get call, taking the SharedPreferences from the
 * provider at that moment rather than when the factory is made; create only wraps the provider in
 * a new factory.
 */
package com.meldelix.words2.dependency.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyStorageService_Factory implements Factory<DependencyStorageService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DependencyStorageService_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DependencyStorageService get() {
    return new DependencyStorageService(sharedPreferencesProvider.get());
  }

  public static Factory<DependencyStorageService> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DependencyStorageService_Factory(sharedPreferencesProvider);
  }
}
