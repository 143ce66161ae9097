/*
 * Supplies BundleEOSConfig to Dagger by pulling an EOSManager, an ExceptionLogger and an EventBus
 * from their providers and passing them to the constructor in that order.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BundleEOSConfig on every get(); a scoped component keeps one.
 */
public final class BundleEOSConfig_Factory implements Factory<BundleEOSConfig> {
  /**
   * Each provider is asked on every get, so the config receives whatever instances the providers
   * hand out at that time, shared or new depending on their scope.
   */
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;

  public BundleEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BundleEOSConfig get() {
    return new BundleEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  public static Factory<BundleEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    // create only wraps the providers; nothing is built until get is called.
    return new BundleEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
