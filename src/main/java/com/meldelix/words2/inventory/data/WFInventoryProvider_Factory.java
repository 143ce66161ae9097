/*
 * Dagger Factory that builds a WFInventoryProvider from an HTTP client, a game type string, a base
 * URL string and a service converter factory. Each get() pulls all four from their providers in
 * constructor order and builds a fresh provider.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WFInventoryProvider on every get(); a scoped component keeps one.
 */
public final class WFInventoryProvider_Factory implements Factory<WFInventoryProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The game type and base URL are both String providers, so only their position tells them apart.
   * Swapping them in create() or the constructor still compiles but passes each value in the
   * other's place.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFInventoryProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFInventoryProvider get() {
    return new WFInventoryProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  public static Factory<WFInventoryProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFInventoryProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
