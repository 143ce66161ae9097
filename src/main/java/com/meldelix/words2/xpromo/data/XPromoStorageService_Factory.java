package com.meldelix.words2.xpromo.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for XPromoStorageService. get() builds a new service on each call from the
 * current application and exception-logger provider values, and create is a static shorthand for
 * the constructor. Because the service opens its preferences file in its constructor, every get()
 * repeats that lookup.
 */
public final class XPromoStorageService_Factory implements Factory<XPromoStorageService> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public XPromoStorageService_Factory(
      Provider<WFApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public XPromoStorageService get() {
    return new XPromoStorageService(applicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<XPromoStorageService> create(
      Provider<WFApplication> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new XPromoStorageService_Factory(applicationProvider, exceptionLoggerProvider);
  }
}
