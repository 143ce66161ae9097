/*
 * Dagger factory that builds WordOfTheDayEOSConfig from four providers: each get call pulls one
 * value from every provider and constructs a new config, whose constructor at once reads the
 * optimization.
 */
package com.meldelix.words2.wordoftheday.domain;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordOfTheDayEOSConfig_Factory implements Factory<WordOfTheDayEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public WordOfTheDayEOSConfig_Factory(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public WordOfTheDayEOSConfig get() {
    // The arguments follow the constructor's order: event bus, EOS manager, the named Gson,
    // exception logger.
    return new WordOfTheDayEOSConfig(
        eventBusProvider.get(),
        eosManagerProvider.get(),
        gsonProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the same four providers; it does nothing more than the
   * constructor.
   */
  public static Factory<WordOfTheDayEOSConfig> create(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new WordOfTheDayEOSConfig_Factory(
        eventBusProvider, eosManagerProvider, gsonProvider, exceptionLoggerProvider);
  }
}
