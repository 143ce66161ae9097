/*
 * Builds WFXPromoProvider instances for dependency injection. It keeps one Provider per
 * constructor argument and reads each of them at the moment get is called.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFXPromoProvider_Factory implements Factory<WFXPromoProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFXPromoProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFXPromoProvider get() {
    // Creates a new provider on every call. The argument order must match the constructor, because
    // gameType and baseUrl are both String and a swap would compile.
    return new WFXPromoProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  /**
   * Static entry point that only forwards the four providers, in the same order, to the
   * constructor.
   */
  public static Factory<WFXPromoProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFXPromoProvider_Factory(
        clientProvider,
        gameTypeProvider,
        baseUrlProvider,
        converterFactoryProvider);
  }
}
