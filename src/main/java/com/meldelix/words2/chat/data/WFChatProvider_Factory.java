/*
 * Dagger factory for WFChatProvider that keeps one Provider per constructor argument and builds a
 * provider from their current values whenever get is called. The static create method builds the
 * factory from the four providers. newWFChatProvider builds a provider straight from already
 * resolved values without going through any Provider.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFChatProvider_Factory implements Factory<WFChatProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * The game type and base URL providers share the type String, so their order against the
   * constructor's gameType and baseUrl parameters is not checked by the compiler.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFChatProvider_Factory(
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
  public WFChatProvider get() {
    // Each call resolves all four providers again and constructs a new WFChatProvider; the factory
    // itself caches nothing.
    return new WFChatProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFChatProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFChatProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  /** Proxies {@link WFChatProvider#WFChatProvider(OkHttpClient, String, String, WFServiceConverterFactory)} */
  public static WFChatProvider newWFChatProvider(
      OkHttpClient client,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {
    return new WFChatProvider(client, gameType, baseUrl, serviceConverterFactory);
  }
}
