/*
 * Builds WFDailyLoginBonusProvider instances from four providers: an OkHttp client, a base URL, a
 * client key and a converter factory. Each provider is asked again whenever get is called.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFDailyLoginBonusProvider_Factory implements Factory<WFDailyLoginBonusProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Base URL and client key share the type Provider<String>, so only their position tells them
   * apart. The constructor, create and get must keep the same order.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<String> clientKeyProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFDailyLoginBonusProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<String> clientKeyProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.clientKeyProvider = clientKeyProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFDailyLoginBonusProvider get() {
    // Arguments go in constructor order: client, base URL, client key, converter factory.
    return new WFDailyLoginBonusProvider(
        okHttpClientProvider.get(), baseUrlProvider.get(), clientKeyProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFDailyLoginBonusProvider> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider, Provider<String> clientKeyProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Static entry point that stores the providers without calling any of them.
    return new WFDailyLoginBonusProvider_Factory(
        okHttpClientProvider, baseUrlProvider, clientKeyProvider, converterFactoryProvider);
  }
}
