/*
 * Creates DiscoverEntryCell instances, resolving the config provider anew on each create() call,
 * so every cell gets whatever config the provider returns at that moment.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverEntryCellFactory {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  @Inject
  public DiscoverEntryCellFactory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  public DiscoverEntryCell create() {
    return new DiscoverEntryCell(eosConfigProvider.get());
  }
}
