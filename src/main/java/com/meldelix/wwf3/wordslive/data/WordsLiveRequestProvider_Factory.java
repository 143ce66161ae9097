/*
 * Dagger factory for WordsLiveRequestProvider that holds one provider per constructor argument.
 * get() pulls a value from each provider and constructs a new instance on every call.
 * newWordsLiveRequestProvider builds one directly from ready values, which lets code outside the
 * package reach the package-private constructor.
 */
package com.meldelix.wwf3.wordslive.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WordsLiveRequestProvider_Factory implements Factory<WordsLiveRequestProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Both string providers have the same type, so only the argument order in get() keeps the game
   * type and base URL in the constructor's positions. Swapping them still compiles but passes the
   * wrong values.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseURLProvider;

  private final Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;

  public WordsLiveRequestProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseURLProvider,
      Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseURLProvider = baseURLProvider;
    this.wfServiceConverterFactoryProvider = wfServiceConverterFactoryProvider;
  }

  @Override
  public WordsLiveRequestProvider get() {
    return new WordsLiveRequestProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseURLProvider.get(),
        wfServiceConverterFactoryProvider.get());
  }

  public static Factory<WordsLiveRequestProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseURLProvider,
      Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    return new WordsLiveRequestProvider_Factory(
        clientProvider, gameTypeProvider, baseURLProvider, wfServiceConverterFactoryProvider);
  }

  public static WordsLiveRequestProvider newWordsLiveRequestProvider(
      OkHttpClient client,
      String gameType,
      String baseURL,
      WFServiceConverterFactory wfServiceConverterFactory) {
    return new WordsLiveRequestProvider(client, gameType, baseURL, wfServiceConverterFactory);
  }
}
