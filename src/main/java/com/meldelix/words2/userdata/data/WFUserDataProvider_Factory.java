/*
 * Builds a WFUserDataProvider from eight providers, calling each one's get once per build in the
 * constructor's parameter order. No instance is kept, so every get returns a new
 * WFUserDataProvider built from freshly fetched dependencies.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The two Provider<String> fields differ only by position: gameTypeProvider must feed the second
   * constructor argument and baseUrlProvider the third, and swapping them still compiles but sends
   * the base URL as the game type.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * Despite its name this is a Provider of ServerTimeProvider, and it supplies the seventh
   * constructor argument.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;
  private final Provider<Gson> gsonProvider;

  public WFUserDataProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFUserDataProvider get() {
    // Keeps no reference to what it builds, so calling get twice gives two separate providers with
    // separately fetched dependencies.
    return new WFUserDataProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(),
        serviceConverterFactoryProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(),
        serverTimeProvider.get(), gsonProvider.get());
  }

  /**
   * Only wraps the constructor, with the parameters in the same order, so the two String providers
   * must be passed game type first and base URL second.
   */
  public static Factory<WFUserDataProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<Gson> gsonProvider) {
    return new WFUserDataProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider,
        serviceConverterFactoryProvider, eventBusProvider, exceptionLoggerProvider, serverTimeProvider, gsonProvider);
  }
}
