/*
 * Injection factory for ZProfileProvider. It holds providers for the base URL, the route and the
 * converter factory, and builds a new provider from their current values on each get().
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZProfileProvider_Factory implements Factory<ZProfileProvider> {
  /**
   * This and networkAccountRouteProvider are both String providers, so only their position tells
   * them apart; swapping them in get() or create() would still compile.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> networkAccountRouteProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZProfileProvider_Factory(Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ZProfileProvider get() {
    return new ZProfileProvider(baseUrlProvider.get(), networkAccountRouteProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<ZProfileProvider> create(Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZProfileProvider_Factory(baseUrlProvider, networkAccountRouteProvider, converterFactoryProvider);
  }

  /**
   * Builds directly from ready values, in the same order as get(): base URL, route, converter
   * factory.
   */
  public static ZProfileProvider newZProfileProvider(String baseUrl, String networkAccountRoute, MeldelixApiConverterFactory converterFactory) {
    return new ZProfileProvider(baseUrl, networkAccountRoute, converterFactory);
  }
}
