/*
 * Dagger factory that builds a new WFGroupProvider on each get call. It takes the OkHttp client,
 * game type, base URL and converter factory from their providers at that time. The two String
 * providers can be told apart only by their position, which must match the constructor's gameType,
 * baseUrl order.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFGroupProvider_Factory implements Factory<WFGroupProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFGroupProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFGroupProvider get() {
    // Arguments follow the constructor order. Swapping the two String providers would still
    // compile but would pass the base URL in as the game type.
    return new WFGroupProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFGroupProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFGroupProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
