/*
 * Dagger factory that builds W3SoloSeriesProtocol from an application provider and an
 * exception-logger provider.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesProtocol_Factory implements Factory<W3SoloSeriesProtocol> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3SoloSeriesProtocol_Factory(Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3SoloSeriesProtocol get() {
    // Each call creates a new protocol and pulls fresh values from both providers; nothing is
    // cached here.
    return new W3SoloSeriesProtocol(applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the two providers.
   */
  public static Factory<W3SoloSeriesProtocol> create(
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3SoloSeriesProtocol_Factory(applicationProvider, exceptionLoggerProvider);
  }
}
