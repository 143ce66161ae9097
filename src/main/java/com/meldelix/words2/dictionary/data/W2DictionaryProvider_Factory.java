/*
 * Produces W2DictionaryProvider objects for Dagger from four providers, resolving them in the
 * constructor's order on each get(). create() wraps the providers in a new factory, while
 * newW2DictionaryProvider skips the providers and calls the constructor directly with ready
 * values. Both can reach that package-private constructor because this factory sits in the same
 * package.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W2DictionaryProvider_Factory implements Factory<W2DictionaryProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Two providers share the Provider<String> type, so only the field and argument position tell
   * the game type and base URL apart; swapping them would still compile.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseURLProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public W2DictionaryProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseURLProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseURLProvider = baseURLProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W2DictionaryProvider get() {
    // The second and third arguments must stay in the order game type, then base URL, to match the
    // constructor's parameters.
    return new W2DictionaryProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseURLProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<W2DictionaryProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseURLProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new W2DictionaryProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseURLProvider, converterFactoryProvider);
  }

  public static W2DictionaryProvider newW2DictionaryProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseURL,
      WFServiceConverterFactory converterFactory) {
    return new W2DictionaryProvider(okHttpClient, gameType, baseURL, converterFactory);
  }
}
