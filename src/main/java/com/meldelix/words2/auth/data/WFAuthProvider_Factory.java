/*
 * Builds WFAuthProvider for Dagger from providers for an OkHttpClient, two Strings and a converter
 * factory. On each get() it passes their values to the constructor by position. The two String
 * providers share a type, so only position tells them apart: the game type comes second and the
 * base URL third. Swapping them at a call site would still compile but would build a wrongly
 * configured provider. create() and newWFAuthProvider keep the same order.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFAuthProvider_Factory implements Factory<WFAuthProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Same type as baseUrlProvider; only its place in the argument order distinguishes it.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFAuthProvider_Factory(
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
  public WFAuthProvider get() {
    // Resolves all four providers on each call and builds a new WFAuthProvider; nothing is cached
    // here.
    return new WFAuthProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFAuthProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFAuthProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  /** Proxies {@link WFAuthProvider#WFAuthProvider(OkHttpClient, String, String, WFServiceConverterFactory)} */
  public static WFAuthProvider newWFAuthProvider(
      OkHttpClient client,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {
    // Skips providers and uses dependencies already built; gameType and baseUrl are again told
    // apart only by position.
    return new WFAuthProvider(client, gameType, baseUrl, serviceConverterFactory);
  }
}
