/*
 * Creates DiscoverProfileCardCell instances on demand, fetching a DiscoverEOSConfig from the
 * injected provider on each create call.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverProfileCardCellFactory {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  @Inject
  public DiscoverProfileCardCellFactory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  public DiscoverProfileCardCell create() {
    return new DiscoverProfileCardCell(eosConfigProvider.get());
  }
}
