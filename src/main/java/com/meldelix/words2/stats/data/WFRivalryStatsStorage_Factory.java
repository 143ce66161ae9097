/*
 * Supplies WFRivalryStatsStorage to Dagger. get asks the preferences provider on every call and
 * wraps the result in a new storage, while newWFRivalryStatsStorage takes the preferences
 * directly.
 */
package com.meldelix.words2.stats.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFRivalryStatsStorage_Factory implements Factory<WFRivalryStatsStorage> {
  /**
   * Queried once per get, so each storage gets whatever preferences the provider returns at that
   * moment.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public WFRivalryStatsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WFRivalryStatsStorage get() {
    return new WFRivalryStatsStorage(preferencesProvider.get());
  }

  public static Factory<WFRivalryStatsStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new WFRivalryStatsStorage_Factory(preferencesProvider);
  }

  public static WFRivalryStatsStorage newWFRivalryStatsStorage(SharedPreferences preferences) {
    return new WFRivalryStatsStorage(preferences);
  }
}
