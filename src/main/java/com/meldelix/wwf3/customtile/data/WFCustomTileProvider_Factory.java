/*
 * Dagger factory that gathers the HTTP client, two strings and the converter factory and hands
 * them to WFCustomTileProvider's constructor. The two string dependencies are both plain
 * Provider<String>, so nothing in this class tells them apart except their position. Swapping them
 * at construction still compiles and silently swaps the game type and the base URL.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new provider on every get(); the component keeps it unscoped.
 */
public final class WFCustomTileProvider_Factory implements Factory<WFCustomTileProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Game type string, passed second to the constructor.
   */
  private final Provider<String> gameTypeProvider;

  /**
   * Base URL string, passed third. It has the same type as gameTypeProvider, so only the order
   * separates the two.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFCustomTileProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFCustomTileProvider get() {
    // Each get() calls all four providers again and builds a separate WFCustomTileProvider from
    // their results.
    return new WFCustomTileProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  public static Factory<WFCustomTileProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFCustomTileProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }

  /** Proxies {@link WFCustomTileProvider#WFCustomTileProvider(OkHttpClient, String, String, WFServiceConverterFactory)}. */
  public static WFCustomTileProvider newWFCustomTileProvider(OkHttpClient okHttpClient, String gameType, String baseUrl, WFServiceConverterFactory serviceConverterFactory) {
    return new WFCustomTileProvider(okHttpClient, gameType, baseUrl, serviceConverterFactory);
  }
}
