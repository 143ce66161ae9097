/*
 * Dagger factory that reads the EOS manager and event bus providers on every get() and builds a
 * new LegacyZTrackEOSConfig. The class's singleton scope is applied by the component, not here.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyZTrackEOSConfig_Factory implements Factory<LegacyZTrackEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public LegacyZTrackEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LegacyZTrackEOSConfig get() {
    // Arguments follow the constructor order: manager first, bus second.
    return new LegacyZTrackEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<LegacyZTrackEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new LegacyZTrackEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
