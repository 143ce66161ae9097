/*
 * Dagger `Factory` that holds one `Provider` per `W3CoopProvider` dependency and constructs a new
 * `W3CoopProvider` on each `get()`, pulling values from every provider at that moment. It does not
 * cache, so repeated `get()` calls yield separate instances unless an outer scope caches them.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W3CoopProvider_Factory implements Factory<W3CoopProvider> {
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A single provider feeds both `CoopEOSConfig` constructor parameters.
   */
  private final Provider<CoopEOSConfig> coopEOSConfigAndEosConfigProvider;

  private final Provider<CoopZLogHelper> coopZLogHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public W3CoopProvider_Factory(Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoopEOSConfig> coopEOSConfigAndEosConfigProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coopEOSConfigAndEosConfigProvider = coopEOSConfigAndEosConfigProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.gsonProvider = gsonProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  /**
   * Arguments follow the constructor's order. The config provider is called twice, for the fourth
   * and sixth parameters; whether both calls return the same instance depends on that provider.
   */
  @Override
  public W3CoopProvider get() {
    return new W3CoopProvider(gameTypeProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get(), coopEOSConfigAndEosConfigProvider.get(), coopZLogHelperProvider.get(), coopEOSConfigAndEosConfigProvider.get(), gsonProvider.get(), serviceConverterFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the `Factory` interface.
   */
  public static Factory<W3CoopProvider> create(Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoopEOSConfig> coopEOSConfigAndEosConfigProvider,
      Provider<CoopZLogHelper> coopZLogHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new W3CoopProvider_Factory(gameTypeProvider, baseUrlProvider, okHttpClientProvider, coopEOSConfigAndEosConfigProvider, coopZLogHelperProvider, gsonProvider, serviceConverterFactoryProvider);
  }
}
