/*
 * Builds W3SoloSeriesEOSConfig objects for the dependency graph. The factory keeps one Provider
 * for each constructor argument and resolves none of them until get(). Each get() then asks all
 * three providers and passes their results, in constructor order, to a new W3SoloSeriesEOSConfig.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesEOSConfig_Factory implements Factory<W3SoloSeriesEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3SoloSeriesEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Nothing is cached here, so every call asks the providers again and constructs a new config
   * object.
   */
  @Override
  public W3SoloSeriesEOSConfig get() {
    return new W3SoloSeriesEOSConfig(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor. It returns the result typed as Factory,
   * so a caller can hold it without naming this class.
   */
  public static Factory<W3SoloSeriesEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3SoloSeriesEOSConfig_Factory(
        eventBusProvider,
        eosManagerProvider,
        exceptionLoggerProvider);
  }
}
