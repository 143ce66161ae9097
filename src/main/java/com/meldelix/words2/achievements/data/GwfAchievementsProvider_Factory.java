/*
 * Supplies GwfAchievementsProvider instances for Dagger from four Providers: an OkHttp client, two
 * URL strings and a WFServiceConverterFactory. Each get() requests one value from every provider
 * and passes them in the order client, server URL, fallback URL, converter factory, and nothing is
 * cached between calls. create wraps the same four providers in a new factory, and
 * newGwfAchievementsProvider calls the constructor directly.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GwfAchievementsProvider_Factory implements Factory<GwfAchievementsProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Both URL providers have the type String, so only their position tells them apart; swapping the
   * server and fallback URLs in the constructor, get() or create would still compile.
   */
  private final Provider<String> serverUrlProvider;

  private final Provider<String> fallbackUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public GwfAchievementsProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> serverUrlProvider,
      Provider<String> fallbackUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.fallbackUrlProvider = fallbackUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public GwfAchievementsProvider get() {
    return new GwfAchievementsProvider(
        okHttpClientProvider.get(),
        serverUrlProvider.get(),
        fallbackUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<GwfAchievementsProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> serverUrlProvider,
      Provider<String> fallbackUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new GwfAchievementsProvider_Factory(
        okHttpClientProvider, serverUrlProvider, fallbackUrlProvider, converterFactoryProvider);
  }

  /** Proxies {@link GwfAchievementsProvider#GwfAchievementsProvider} */
  public static GwfAchievementsProvider newGwfAchievementsProvider(
      OkHttpClient okHttpClient,
      String serverUrl,
      String fallbackUrl,
      WFServiceConverterFactory converterFactory) {
    return new GwfAchievementsProvider(okHttpClient, serverUrl, fallbackUrl, converterFactory);
  }
}
