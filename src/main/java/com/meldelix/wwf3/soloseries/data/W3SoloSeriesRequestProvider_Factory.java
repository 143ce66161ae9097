/*
 * Dagger factory for W3SoloSeriesRequestProvider, which passes an HTTP client, two URLs and a
 * converter factory to its constructor. get() resolves all four providers on every call and
 * returns a new instance. create() wraps the providers, while newW3SoloSeriesRequestProvider takes
 * ready values and skips the providers.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W3SoloSeriesRequestProvider_Factory implements Factory<W3SoloSeriesRequestProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * This has the same type as baseUrlProvider, so only its position tells the two apart. Swapping
   * them in the constructor or in get() would still compile but hand each URL to the other
   * parameter.
   */
  private final Provider<String> secondaryUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public W3SoloSeriesRequestProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider, Provider<String> secondaryUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {  
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.secondaryUrlProvider = secondaryUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W3SoloSeriesRequestProvider get() {  
    return new W3SoloSeriesRequestProvider(clientProvider.get(), baseUrlProvider.get(), secondaryUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<W3SoloSeriesRequestProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider, Provider<String> secondaryUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {  
    return new W3SoloSeriesRequestProvider_Factory(clientProvider, baseUrlProvider, secondaryUrlProvider, converterFactoryProvider);
  }

  public static W3SoloSeriesRequestProvider newW3SoloSeriesRequestProvider(OkHttpClient client, String baseUrl, String secondaryUrl, WFServiceConverterFactory converterFactory) {  
    return new W3SoloSeriesRequestProvider(client, baseUrl, secondaryUrl, converterFactory);
  }
}
