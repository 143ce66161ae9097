/*
 * Supplies ReconcileGamesEOSConfig for Dagger from providers of the EOS manager and the event bus,
 * or from those objects directly.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconcileGamesEOSConfig_Factory implements Factory<ReconcileGamesEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReconcileGamesEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReconcileGamesEOSConfig get() {
    // A new config per call; its constructor reads the optimization at once, so the flags reflect
    // EOS at the moment of this call.
    return new ReconcileGamesEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ReconcileGamesEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ReconcileGamesEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Builds from ready objects in constructor order, EOS manager first.
   */
  public static ReconcileGamesEOSConfig newReconcileGamesEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new ReconcileGamesEOSConfig(eosManager, eventBus);
  }
}
