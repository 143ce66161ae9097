/*
 * Dagger factory for the singleton EventInlineEOSConfig that takes the event bus and EOS manager
 * from their providers.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventInlineEOSConfig_Factory implements Factory<EventInlineEOSConfig> {
  /**
   * Providers are held rather than instances, so each dependency is resolved only when get() runs.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public EventInlineEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public EventInlineEOSConfig get() {
    // Builds a new config on each call, and the constructor reads the optimization immediately, so
    // EOSManager must be obtainable at this point.
    return new EventInlineEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<EventInlineEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new EventInlineEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
