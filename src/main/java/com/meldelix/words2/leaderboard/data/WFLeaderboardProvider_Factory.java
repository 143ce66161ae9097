/*
 * Dagger factory that creates WFLeaderboardProvider instances from four injected providers.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFLeaderboardProvider_Factory implements Factory<WFLeaderboardProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Supplies the value that WFLeaderboardProvider receives as gameId.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFLeaderboardProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Only stores the providers; none of them is called until get.
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFLeaderboardProvider get() {
    // Each call pulls a fresh value from every provider, in constructor order, and builds a new
    // instance; this factory itself does not apply the @Singleton scope declared on
    // WFLeaderboardProvider.
    return new WFLeaderboardProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the instance typed as the Factory
   * interface.
   */
  public static Factory<WFLeaderboardProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFLeaderboardProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
