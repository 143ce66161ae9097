/*
 * Supplies WFStatsProvider to Dagger from four providers: the HTTP client, the game type, the base
 * URL and the service converter factory. get pulls a fresh value from each on every call and
 * passes them to the constructor in that order.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFStatsProvider_Factory implements Factory<WFStatsProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * gameTypeProvider and baseUrlProvider are both Provider<String>, so only their position tells
   * them apart. Swapping them in create, the constructor or get still compiles but passes the game
   * type where the URL belongs.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> factoryProvider;

  public WFStatsProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> factoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WFStatsProvider get() {
    // The argument order here must match the constructor's parameter order: client, game type,
    // base URL, converter factory.
    return new WFStatsProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), factoryProvider.get());
  }

  public static Factory<WFStatsProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> factoryProvider) {
    return new WFStatsProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, factoryProvider);
  }

  public static WFStatsProvider newWFStatsProvider(OkHttpClient client, String gameType, String baseUrl, WFServiceConverterFactory factory) {
    return new WFStatsProvider(client, gameType, baseUrl, factory);
  }
}
