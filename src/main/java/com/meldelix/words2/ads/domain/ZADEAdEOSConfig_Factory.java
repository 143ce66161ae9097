/*
 * Dagger factory for ZADEAdEOSConfig. It keeps providers for EOSManager and EventBus and builds a
 * new config from them on each get(). create wraps the constructor for callers that want a Factory
 * type.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ZADEAdEOSConfig on every get(); a scoped component keeps one.
 */
public final class ZADEAdEOSConfig_Factory implements Factory<ZADEAdEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public ZADEAdEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZADEAdEOSConfig get() {
    // Both providers are queried on every call, so each new config receives the instances they
    // supply at that moment.
    return new ZADEAdEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ZADEAdEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ZADEAdEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
