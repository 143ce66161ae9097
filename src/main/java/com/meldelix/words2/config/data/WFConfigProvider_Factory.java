/*
 * Dagger factory for WFConfigProvider. It holds one Provider per constructor argument and resolves
 * all five on every get(). newWFConfigProvider builds one from values that are already resolved.
 */
package com.meldelix.words2.config.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFConfigProvider_Factory implements Factory<WFConfigProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * gameType and baseUrl are both Provider<String>, told apart only by constructor position.
   * Swapping them at a call site still compiles but passes the two values crossed.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> factoryProvider;

  private final Provider<Gson> gsonProvider;

  public WFConfigProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> factoryProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.factoryProvider = factoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFConfigProvider get() {
    // Asks each provider again on every call, so every get() returns a new WFConfigProvider.
    return new WFConfigProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), factoryProvider.get(), gsonProvider.get());
  }

  public static Factory<WFConfigProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> factoryProvider,
      Provider<Gson> gsonProvider) {
    // Only stores the providers; none is called until get().
    return new WFConfigProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, factoryProvider, gsonProvider);
  }

  /**
   * Bypasses the providers and passes the given values through in the constructor's order.
   */
  public static WFConfigProvider newWFConfigProvider(OkHttpClient client, String gameType, String baseUrl, WFServiceConverterFactory factory, Gson gson) {
    return new WFConfigProvider(client, gameType, baseUrl, factory, gson);
  }
}
