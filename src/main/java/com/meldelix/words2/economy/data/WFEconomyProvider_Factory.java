/*
 * Dagger factory for WFEconomyProvider that holds five dependency providers and resolves all of
 * them at each get(), passing them straight to the provider's constructor; create() is the static
 * route the component uses to build it.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds a new provider on every get(). Single-instance behaviour comes from
 * the component's scope.
 */
public final class WFEconomyProvider_Factory implements Factory<WFEconomyProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * nameProvider and baseUrlProvider share the type Provider<String>, so only argument position
   * tells them apart; swapping them in the constructor or create() still compiles but hands the
   * name where the base URL is expected.
   */
  private final Provider<String> nameProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> nameProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.nameProvider = nameProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override public WFEconomyProvider get() {
    // Argument order must match WFEconomyProvider's constructor: client, name, base URL, Gson,
    // converter factory.
    return new WFEconomyProvider(clientProvider.get(), nameProvider.get(), baseUrlProvider.get(), gsonProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFEconomyProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> nameProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFEconomyProvider_Factory(clientProvider, nameProvider, baseUrlProvider, gsonProvider, converterFactoryProvider);
  }
}
