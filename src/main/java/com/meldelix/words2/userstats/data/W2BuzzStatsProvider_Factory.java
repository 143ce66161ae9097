/*
 * Dagger factory for W2BuzzStatsProvider: each get resolves the base URL and converter factory
 * providers and builds a new provider instance, so reuse across calls comes only from whatever
 * caches this factory's output.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BuzzStatsProvider_Factory implements Factory<W2BuzzStatsProvider> {
  /**
   * Supplies the string that the constructor receives as its dapi_base_url value.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public W2BuzzStatsProvider_Factory(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W2BuzzStatsProvider get() {
    return new W2BuzzStatsProvider(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<W2BuzzStatsProvider> create(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new W2BuzzStatsProvider_Factory(baseUrlProvider, converterFactoryProvider);
  }

  /**
   * Builds one directly from values the caller already holds.
   */
  public static W2BuzzStatsProvider newW2BuzzStatsProvider(String baseUrl, MeldelixApiConverterFactory converterFactory) {
    return new W2BuzzStatsProvider(baseUrl, converterFactory);
  }
}
