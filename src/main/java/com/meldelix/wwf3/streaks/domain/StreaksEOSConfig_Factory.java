/*
 * Dagger factory for StreaksEOSConfig. get pulls an EOSManager and an EventBus from their
 * providers on each call and constructs a new config, which runs initialize inside its
 * constructor. create wraps the two providers. newStreaksEOSConfig builds a config directly from
 * instances it is given.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksEOSConfig_Factory implements Factory<StreaksEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public StreaksEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StreaksEOSConfig get() {
    // Each call creates a new object, which reads the optimization again.
    return new StreaksEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<StreaksEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new StreaksEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /** Proxies {@link StreaksEOSConfig#StreaksEOSConfig(EOSManager, EventBus)}. */
  public static StreaksEOSConfig newStreaksEOSConfig(
      EOSManager eosManager, EventBus eventBus) {
    return new StreaksEOSConfig(eosManager, eventBus);
  }
}
