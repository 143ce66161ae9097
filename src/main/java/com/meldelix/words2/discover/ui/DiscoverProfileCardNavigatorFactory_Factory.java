/*
 * A Dagger Factory that produces a DiscoverProfileCardNavigatorFactory. get hands both providers
 * to a new factory without resolving them, so DiscoverManager and Words2ZTrackHelper are fetched
 * only when that factory's create runs. The static create builds this Factory from the two
 * providers.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardNavigatorFactory_Factory implements Factory<DiscoverProfileCardNavigatorFactory> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public DiscoverProfileCardNavigatorFactory_Factory(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public DiscoverProfileCardNavigatorFactory get() {
    return new DiscoverProfileCardNavigatorFactory(discoverManagerProvider, trackHelperProvider);
  }

  public static Factory<DiscoverProfileCardNavigatorFactory> create(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new DiscoverProfileCardNavigatorFactory_Factory(
        discoverManagerProvider, trackHelperProvider);
  }
}
