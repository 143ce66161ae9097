/*
 * Dagger factory that builds WFEconomyGooglePlayPurchaseProvider from four injected providers: the
 * HTTP client, the game type string, the base URL and the converter factory.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFEconomyGooglePlayPurchaseProvider_Factory implements Factory<WFEconomyGooglePlayPurchaseProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the value for the constructor's game_type named parameter.
   */
  private final Provider<String> gameTypeProvider;

  /**
   * Supplies the base_url value.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyGooglePlayPurchaseProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {  
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Draws a value from each provider on every call and constructs a new instance, passing the
   * values in the constructor's parameter order.
   */
  @Override public WFEconomyGooglePlayPurchaseProvider get() {    return new WFEconomyGooglePlayPurchaseProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());  }

  /**
   * Static entry point that returns a factory wired to the given providers.
   */
  public static Factory<WFEconomyGooglePlayPurchaseProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {    return new WFEconomyGooglePlayPurchaseProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);  }
}
