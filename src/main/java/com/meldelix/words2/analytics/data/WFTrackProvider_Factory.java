/*
 * Dagger factory for WFTrackProvider. It holds four providers, reads them all on each get() and
 * passes the results to the constructor in the same order. create() wraps the providers without
 * reading them.
 */
package com.meldelix.words2.analytics.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFTrackProvider_Factory implements Factory<WFTrackProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * gameTypeProvider and baseUrlProvider are both Provider<String> and are told apart only by
   * constructor position, so swapping them would still compile.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFTrackProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFTrackProvider get() {
    // The providers are read in argument order, every time this is called.
    return new WFTrackProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(),
        serviceConverterFactoryProvider.get());
  }

  public static Factory<WFTrackProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFTrackProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
