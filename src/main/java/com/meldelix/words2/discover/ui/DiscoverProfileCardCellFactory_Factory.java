/*
 * A Dagger Factory that builds a DiscoverProfileCardCellFactory. It passes the config provider
 * itself rather than a resolved config, so the config is fetched only when the cell factory
 * creates a cell.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardCellFactory_Factory implements Factory<DiscoverProfileCardCellFactory> {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public DiscoverProfileCardCellFactory_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public DiscoverProfileCardCellFactory get() {
    return new DiscoverProfileCardCellFactory(eosConfigProvider);
  }

  public static Factory<DiscoverProfileCardCellFactory> create(
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    return new DiscoverProfileCardCellFactory_Factory(eosConfigProvider);
  }
}
