/*
 * Dagger factory that builds CoopRepository from seven providers, one per constructor parameter.
 */
package com.meldelix.wwf3.coop.data;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each dependency is resolved only when get runs.
 */
public final class CoopRepository_Factory implements Factory<CoopRepository> {
  private final Provider<CoopZoomProvider> coopZoomProvider;

  private final Provider<W3CoopProvider> coopProvider;

  private final Provider<W3CoopStorage> coopStorageProvider;

  private final Provider<W2BuzzStatsProvider> statsProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopZLogHelper> coopZLogHelperProvider;

  private final Provider<PublishRelay<CoopMessage>> networkRelayProvider;

  /**
   * Parameter order here matches the repository constructor, which get relies on.
   */
  public CoopRepository_Factory(
      Provider<CoopZoomProvider> coopZoomProvider,
      Provider<W3CoopProvider> coopProvider,
      Provider<W3CoopStorage> coopStorageProvider,
      Provider<W2BuzzStatsProvider> statsProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> networkRelayProvider) {
    this.coopZoomProvider = coopZoomProvider;
    this.coopProvider = coopProvider;
    this.coopStorageProvider = coopStorageProvider;
    this.statsProvider = statsProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.networkRelayProvider = networkRelayProvider;
  }

  /**
   * Builds a new repository on every call, pulling each provider once in constructor order; this
   * class keeps no instance itself, and the config provider is read here only to seed the polling
   * interval.
   */
  @Override
  public CoopRepository get() {
    return new CoopRepository(
        coopZoomProvider.get(),
        coopProvider.get(),
        coopStorageProvider.get(),
        statsProvider.get(),
        coopEOSConfigProvider.get(),
        coopZLogHelperProvider.get(),
        networkRelayProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static Factory<CoopRepository> create(
      Provider<CoopZoomProvider> coopZoomProvider,
      Provider<W3CoopProvider> coopProvider,
      Provider<W3CoopStorage> coopStorageProvider,
      Provider<W2BuzzStatsProvider> statsProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<PublishRelay<CoopMessage>> networkRelayProvider) {
    return new CoopRepository_Factory(
        coopZoomProvider,
        coopProvider,
        coopStorageProvider,
        statsProvider,
        coopEOSConfigProvider,
        coopZLogHelperProvider,
        networkRelayProvider);
  }
}
