/*
 * Dagger factory for WFUserProvider, holding providers for the HTTP client, the game type, the
 * base URL and the service converter factory. get reads all four at call time and builds a new
 * provider on each call. create wraps the providers, and newWFUserProvider takes ready values.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserProvider_Factory implements Factory<WFUserProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Two String providers sit side by side, so the game type and the base URL are told apart only
   * by position; swapping them in create still compiles.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFUserProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFUserProvider get() {
    return new WFUserProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFUserProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFUserProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFUserProvider newWFUserProvider(OkHttpClient client, String gameType, String baseUrl, WFServiceConverterFactory converterFactory) {
    return new WFUserProvider(client, gameType, baseUrl, converterFactory);
  }
}
