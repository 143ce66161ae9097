/*
 * Dagger factory for WatchToEarnEOSConfig. get() takes the event bus and EOS manager from their
 * providers and builds a new config on every call, and each construction runs initialize and reads
 * the optimization again. The static newWatchToEarnEOSConfig reaches the package-private
 * constructor from outside the package.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnEOSConfig_Factory implements Factory<WatchToEarnEOSConfig> {
  private final Provider<EventBus> busProvider;
  private final Provider<EOSManager> eosManagerProvider;

  public WatchToEarnEOSConfig_Factory(Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    this.busProvider = busProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public WatchToEarnEOSConfig get() {
    return new WatchToEarnEOSConfig(busProvider.get(), eosManagerProvider.get());
  }

  public static Factory<WatchToEarnEOSConfig> create(Provider<EventBus> busProvider, Provider<EOSManager> eosManagerProvider) {
    return new WatchToEarnEOSConfig_Factory(busProvider, eosManagerProvider);
  }

  /** Proxies {@link WatchToEarnEOSConfig#WatchToEarnEOSConfig(EventBus, EOSManager)}. */
  public static WatchToEarnEOSConfig newWatchToEarnEOSConfig(EventBus eventBus,
      EOSManager eosManager) {
    return new WatchToEarnEOSConfig(eventBus, eosManager);
  }
}
