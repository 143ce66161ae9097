/*
 * Dagger factory for ZisSecurityChallengeEOSConfig. Each get resolves the event bus and EOS
 * manager providers and constructs a new config, whose constructor reads the experiment
 * immediately. Because every call yields a fresh object, a single shared instance depends on
 * whatever wraps this factory.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZisSecurityChallengeEOSConfig_Factory
    implements Factory<ZisSecurityChallengeEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public ZisSecurityChallengeEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final ZisSecurityChallengeEOSConfig get() {
    // Argument order follows the constructor: event bus first, then the EOS manager.
    return new ZisSecurityChallengeEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<ZisSecurityChallengeEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new ZisSecurityChallengeEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
