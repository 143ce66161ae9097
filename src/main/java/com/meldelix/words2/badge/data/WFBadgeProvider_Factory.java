/*
 * Builds WFBadgeProvider instances for Dagger from an OkHttp client, two strings and a converter
 * factory. get() pulls a fresh value from each provider on every call. newWFBadgeProvider takes
 * the same four values directly instead.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory. Every get() builds a new WFBadgeProvider from the providers' current values.
 */
public final class WFBadgeProvider_Factory implements Factory<WFBadgeProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The game type and the base URL are both Provider<String>, so only their position tells them
   * apart. Swapping them here or in get() would still compile.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFBadgeProvider_Factory(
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
  public final WFBadgeProvider get() {  
    // Argument order is client, game type, base URL, converter factory, matching the
    // WFBadgeProvider constructor. Any provider that throws stops the build.
    return new WFBadgeProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());  }

  public static Factory<WFBadgeProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {  
    // Stores the four providers without calling them.
    return new WFBadgeProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);  }

  /** Proxies {@link WFBadgeProvider#WFBadgeProvider(OkHttpClient, String, String, WFServiceConverterFactory)}. */
  public static WFBadgeProvider newWFBadgeProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {  
    // Takes the values as given and uses no provider.
    return new WFBadgeProvider(okHttpClient, gameType, baseUrl, serviceConverterFactory);  }
}
