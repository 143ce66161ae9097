/*
 * A Dagger Factory for DiscoverProfileCardCell. Each get call resolves a DiscoverEOSConfig from
 * the provider and constructs a new cell with it; the static create wraps a provider.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardCell_Factory implements Factory<DiscoverProfileCardCell> {
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public DiscoverProfileCardCell_Factory(Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public DiscoverProfileCardCell get() {
    return new DiscoverProfileCardCell(eosConfigProvider.get());
  }

  public static Factory<DiscoverProfileCardCell> create(
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    return new DiscoverProfileCardCell_Factory(eosConfigProvider);
  }
}
