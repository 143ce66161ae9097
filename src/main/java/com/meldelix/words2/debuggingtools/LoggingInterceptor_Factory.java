/*
 * Dagger factory for LoggingInterceptor. get takes a NetworkLogManager from its provider and
 * builds a new interceptor around it on each call, while newLoggingInterceptor does the same from
 * a manager the caller already has.
 */
package com.meldelix.words2.debuggingtools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingInterceptor_Factory implements Factory<LoggingInterceptor> {
  private final Provider<NetworkLogManager> managerProvider;

  public LoggingInterceptor_Factory(Provider<NetworkLogManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public LoggingInterceptor get() {
    return new LoggingInterceptor(managerProvider.get());
  }

  public static Factory<LoggingInterceptor> create(Provider<NetworkLogManager> managerProvider) {
    return new LoggingInterceptor_Factory(managerProvider);
  }

  public static LoggingInterceptor newLoggingInterceptor(NetworkLogManager manager) {
    return new LoggingInterceptor(manager);
  }
}
