/*
 * Supplies DiscoverEntryCellFactory to Dagger. get() hands over the provider itself rather than a
 * resolved config, so the config is fetched later, once per cell the factory creates.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverEntryCellFactory_Factory implements Factory<DiscoverEntryCellFactory> {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public DiscoverEntryCellFactory_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public DiscoverEntryCellFactory get() {
    return new DiscoverEntryCellFactory(eosConfigProvider);
  }

  public static Factory<DiscoverEntryCellFactory> create(
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    return new DiscoverEntryCellFactory_Factory(eosConfigProvider);
  }
}
