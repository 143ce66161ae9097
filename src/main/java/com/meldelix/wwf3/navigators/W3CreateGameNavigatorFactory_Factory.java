/*
 * Dagger factory that returns a new W3CreateGameNavigatorFactory on each get, passing along the
 * tracking helper provider itself so it is resolved only when a navigator is created.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The static create method and get share the single provider stored at construction.
 */
public final class W3CreateGameNavigatorFactory_Factory implements Factory<W3CreateGameNavigatorFactory> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public W3CreateGameNavigatorFactory_Factory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public W3CreateGameNavigatorFactory get() {
    return new W3CreateGameNavigatorFactory(
        trackHelperProvider);
  }

  public static Factory<W3CreateGameNavigatorFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3CreateGameNavigatorFactory_Factory(trackHelperProvider);
  }
}
