/*
 * Supplies DiscoverEntryCell instances directly to Dagger: every get() resolves the config
 * provider and builds a new cell. The static create method only wraps the provider without
 * resolving it.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverEntryCell_Factory implements Factory<DiscoverEntryCell> {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public DiscoverEntryCell_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public DiscoverEntryCell get() {
    return new DiscoverEntryCell(eosConfigProvider.get());
  }

  public static Factory<DiscoverEntryCell> create(Provider<DiscoverEOSConfig> eosConfigProvider) {
    return new DiscoverEntryCell_Factory(eosConfigProvider);
  }
}
