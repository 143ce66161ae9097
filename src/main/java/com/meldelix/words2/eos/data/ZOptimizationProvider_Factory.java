/*
 * Supplies ZOptimizationProvider objects to Dagger. get() reads the base URL and the API converter
 * factory from their providers on every call and passes both to the constructor.
 * newZOptimizationProvider builds one from values the caller already holds.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZOptimizationProvider_Factory implements Factory<ZOptimizationProvider> {
  private final Provider<String> baseUrlProvider;

  private final Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider;

  public ZOptimizationProvider_Factory(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiConverterFactoryProvider = apiConverterFactoryProvider;
  }

  @Override
  public ZOptimizationProvider get() {
    // Each call constructs a fresh provider, because this factory keeps no instance of its own.
    return new ZOptimizationProvider(baseUrlProvider.get(), apiConverterFactoryProvider.get());
  }

  public static Factory<ZOptimizationProvider> create(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    return new ZOptimizationProvider_Factory(baseUrlProvider, apiConverterFactoryProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply both arguments.
   */
  public static ZOptimizationProvider newZOptimizationProvider(String baseUrl, MeldelixApiConverterFactory apiConverterFactory) {
    return new ZOptimizationProvider(baseUrl, apiConverterFactory);
  }
}
