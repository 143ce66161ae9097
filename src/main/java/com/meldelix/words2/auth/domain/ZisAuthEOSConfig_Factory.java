/*
 * Dagger factory for ZisAuthEOSConfig. Each get resolves the event bus and EOS manager providers
 * at that moment and builds a new instance, so keeping a single shared instance has to come from
 * whatever caches this factory's output.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZisAuthEOSConfig_Factory implements Factory<ZisAuthEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public ZisAuthEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final ZisAuthEOSConfig get() {
    // The constructor runs initialize, so the experiment is read as soon as the object is built.
    return new ZisAuthEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<ZisAuthEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new ZisAuthEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
