/*
 * Dagger factory that builds a WFMoveProvider from four providers, calling each provider's get()
 * once per build and passing the results in constructor order.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFMoveProvider_Factory implements Factory<WFMoveProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFMoveProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFMoveProvider get() {
    // A new WFMoveProvider is built on every call. The two String providers must stay in this
    // order, game type then base URL, because swapping them would still compile.
    return new WFMoveProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<WFMoveProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFMoveProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
