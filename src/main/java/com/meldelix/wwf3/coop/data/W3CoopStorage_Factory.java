/*
 * Dagger `Factory` for `W3CoopStorage`. It keeps providers for the application, Gson and
 * `ExceptionLogger`, and on each `get()` it builds a new `W3CoopStorage` from their current values
 * in that order, with no caching.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopStorage_Factory implements Factory<W3CoopStorage> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3CoopStorage_Factory(Provider<WFApplication> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3CoopStorage get() {
    return new W3CoopStorage(applicationProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the `Factory` interface.
   */
  public static Factory<W3CoopStorage> create(Provider<WFApplication> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3CoopStorage_Factory(applicationProvider, gsonProvider, exceptionLoggerProvider);
  }
}
