/*
 * Builds WFGameProvider instances from six providers, one per constructor argument, in the
 * constructor's order. get calls every provider again and constructs a new WFGameProvider on each
 * call. The static create wraps a set of providers into a factory, and newWFGameProvider builds a
 * provider directly from values the caller already holds.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFGameProvider_Factory implements Factory<WFGameProvider> {
  /**
   * The two String providers are told apart only by position: the second supplies the game type
   * and the third the base URL, matching the named parameters of WFGameProvider's constructor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<EventBus> eventBusProvider;

  public WFGameProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<EventBus> eventBusProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WFGameProvider get() {
    // The argument order must match WFGameProvider's constructor exactly, because two parameters
    // are Strings and a swapped pair would still compile.
    return new WFGameProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get(),
        serverTimeProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<WFGameProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<EventBus> eventBusProvider) {
    return new WFGameProvider_Factory(
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider,
        serverTimeProvider,
        eventBusProvider);
  }

  /**
   * A public route to WFGameProvider's package-private constructor that takes ready values instead
   * of providers.
   */
  public static WFGameProvider newWFGameProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory,
      ServerTimeProvider serverTimeProvider,
      EventBus eventBus) {
    return new WFGameProvider(
        okHttpClient,
        gameType,
        baseUrl,
        serviceConverterFactory,
        serverTimeProvider,
        eventBus);
  }
}
