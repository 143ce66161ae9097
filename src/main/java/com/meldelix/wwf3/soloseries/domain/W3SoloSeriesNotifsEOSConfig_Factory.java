/*
 * Builds W3SoloSeriesNotifsEOSConfig from an event bus provider and an EOS manager provider. It
 * resolves both only when get() is called and passes them in constructor order.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNotifsEOSConfig_Factory implements Factory<W3SoloSeriesNotifsEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public W3SoloSeriesNotifsEOSConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public W3SoloSeriesNotifsEOSConfig get() {
    return new W3SoloSeriesNotifsEOSConfig(
        eventBusProvider.get(),
        eosManagerProvider.get());
  }

  public static Factory<W3SoloSeriesNotifsEOSConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new W3SoloSeriesNotifsEOSConfig_Factory(
        eventBusProvider,
        eosManagerProvider);
  }
}
