/*
 * Constructs WFSuggestedWordsProvider from four providers, resolving them only inside get() and
 * passing the client, game type, base URL and converter factory in constructor order.
 */
package com.meldelix.words2.suggestedwords.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSuggestedWordsProvider_Factory implements Factory<WFSuggestedWordsProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This and baseUrlProvider share the Provider<String> type, so only argument position tells the
   * game type from the base URL; swapping them in create or the constructor still compiles but
   * routes the values to the wrong parameters.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFSuggestedWordsProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFSuggestedWordsProvider get() {
    // Builds a new instance on each call; the @Singleton on the target class is not enforced here
    // and depends on the holder of this factory scoping it.
    return new WFSuggestedWordsProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get());
  }

  public static Factory<WFSuggestedWordsProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFSuggestedWordsProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
