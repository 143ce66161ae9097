/*
 * Dagger factory that builds CoopZoomProvider from five providers matching its constructor
 * parameters.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopZoomProvider_Factory implements Factory<CoopZoomProvider> {
  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopZLogHelper> coopSplunkHelperProvider;

  /**
   * Supplies the relay CoopZoomProvider writes to; CoopRepository's factory takes a provider of
   * the same type.
   */
  private final Provider<PublishRelay<CoopMessage>> messageRelayProvider;

  private final Provider<Gson> gsonProvider;

  public CoopZoomProvider_Factory(
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopZLogHelper> coopSplunkHelperProvider,
      Provider<PublishRelay<CoopMessage>> messageRelayProvider,
      Provider<Gson> gsonProvider) {
    this.zoomControllerProvider = zoomControllerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopSplunkHelperProvider = coopSplunkHelperProvider;
    this.messageRelayProvider = messageRelayProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call constructs a fresh provider with its own listener state and response time; nothing
   * is cached here.
   */
  @Override
  public CoopZoomProvider get() {
    return new CoopZoomProvider(
        zoomControllerProvider.get(),
        coopEOSConfigProvider.get(),
        coopSplunkHelperProvider.get(),
        messageRelayProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<CoopZoomProvider> create(
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopZLogHelper> coopSplunkHelperProvider,
      Provider<PublishRelay<CoopMessage>> messageRelayProvider,
      Provider<Gson> gsonProvider) {
    return new CoopZoomProvider_Factory(
        zoomControllerProvider,
        coopEOSConfigProvider,
        coopSplunkHelperProvider,
        messageRelayProvider,
        gsonProvider);
  }
}
