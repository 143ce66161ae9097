/*
 * Dagger factory for ZNetworkAccountProvider that passes in the base dapi URL, the network account
 * route and the MeldelixApiConverterFactory on each get(). The two String providers share a type,
 * so only their position tells them apart: swapping them in create would pass the route as the
 * base URL with no compile error.
 */
package com.meldelix.words2.networkaccount.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZNetworkAccountProvider_Factory implements Factory<ZNetworkAccountProvider> {
  private final Provider<String> baseDapiUrlProvider;

  private final Provider<String> networkAccountRouteProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZNetworkAccountProvider_Factory(
      Provider<String> baseDapiUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseDapiUrlProvider = baseDapiUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ZNetworkAccountProvider get() {
    // The argument order must match the constructor: base URL, then route, then converter factory.
    return new ZNetworkAccountProvider(baseDapiUrlProvider.get(), networkAccountRouteProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<ZNetworkAccountProvider> create(
      Provider<String> baseDapiUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZNetworkAccountProvider_Factory(baseDapiUrlProvider, networkAccountRouteProvider, converterFactoryProvider);
  }

  /** Proxies {@link ZNetworkAccountProvider#ZNetworkAccountProvider(String, String, MeldelixApiConverterFactory)} */
  public static ZNetworkAccountProvider newZNetworkAccountProvider(String baseDapiUrl, String networkAccountRoute, MeldelixApiConverterFactory converterFactory) {
    return new ZNetworkAccountProvider(baseDapiUrl, networkAccountRoute, converterFactory);
  }
}
