/*
 * Dagger factory that builds a ZTrackRepository around whatever WFTrackProvider its provider
 * yields on each get(). Keeping a single repository is left to the component's scoping.
 */
package com.meldelix.words2.analytics.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZTrackRepository_Factory implements Factory<ZTrackRepository> {
  private final Provider<WFTrackProvider> providerProvider;

  public ZTrackRepository_Factory(Provider<WFTrackProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ZTrackRepository get() {
    return new ZTrackRepository(providerProvider.get());
  }

  public static Factory<ZTrackRepository> create(Provider<WFTrackProvider> providerProvider) {
    return new ZTrackRepository_Factory(providerProvider);
  }
}
