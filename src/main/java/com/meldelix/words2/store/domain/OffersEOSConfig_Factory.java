/*
 * Builds OffersEOSConfig from four providers in constructor order: EOS manager, exception logger,
 * Gson, then event bus. Each get() constructs a new instance, and since the constructor runs
 * initialize, every call reads the "wwf3_offers" optimization again. Single-instance reuse must
 * come from whatever holds this factory. create only stores the providers and resolves nothing
 * until get().
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersEOSConfig_Factory implements Factory<OffersEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  public OffersEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public OffersEOSConfig get() {
    return new OffersEOSConfig(
        eosManagerProvider.get(), exceptionLoggerProvider.get(), gsonProvider.get(), eventBusProvider.get());
  }

  public static Factory<OffersEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider) {
    return new OffersEOSConfig_Factory(
        eosManagerProvider, exceptionLoggerProvider, gsonProvider, eventBusProvider);
  }
}
