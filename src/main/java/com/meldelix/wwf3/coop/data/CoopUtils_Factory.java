/*
 * Builds CoopUtils for dependency injection. Each get call constructs a new instance, pulling the
 * server time provider and exception logger from their providers at that moment.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopUtils_Factory implements Factory<CoopUtils> {
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public CoopUtils_Factory(Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CoopUtils get() {
    return new CoopUtils(serverTimeProviderProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory; neither provider is resolved
   * until get is called.
   */
  public static Factory<CoopUtils> create(Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CoopUtils_Factory(serverTimeProviderProvider, exceptionLoggerProvider);
  }
}
