/*
 * Dagger factory that builds a new PermissionsStorage on each get() from the SharedPreferences the
 * provider returns at that moment. The provider's own scoping therefore decides whether instances
 * share preferences.
 */
package com.meldelix.words2.permissions.data;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.PermissionsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsStorage_Factory implements Factory<PermissionsStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PermissionsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionsStorage get() {
    return new PermissionsStorage(preferencesProvider.get());
  }

  public static Factory<PermissionsStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new PermissionsStorage_Factory(preferencesProvider);
  }

  /**
   * Builds directly for callers that already hold the preferences, with no provider involved.
   */
  public static PermissionsStorage newPermissionsStorage(SharedPreferences preferences) {
    return new PermissionsStorage(preferences);
  }
}
