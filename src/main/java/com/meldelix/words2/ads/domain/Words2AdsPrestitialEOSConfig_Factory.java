/*
 * Dagger factory for the prestitial config. It holds providers for EOSManager and EventBus and
 * calls the package-private constructor, which it can reach because it sits in the same package.
 * Each get() builds a new config, and so runs initialize again.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Words2AdsPrestitialEOSConfig on every get(); a scoped component keeps one.
 */
public final class Words2AdsPrestitialEOSConfig_Factory implements Factory<Words2AdsPrestitialEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public Words2AdsPrestitialEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Words2AdsPrestitialEOSConfig get() {
    // Both providers are asked on every get(), so the config receives whatever instances they hand
    // out at that moment.
    return new Words2AdsPrestitialEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<Words2AdsPrestitialEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new Words2AdsPrestitialEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
