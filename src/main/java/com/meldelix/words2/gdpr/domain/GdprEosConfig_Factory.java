/*
 * Dagger factory that builds a GdprEosConfig from its two providers; each get() constructs a new
 * instance, and constructing one already reads the experiment through initialize().
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprEosConfig_Factory implements Factory<GdprEosConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public GdprEosConfig_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GdprEosConfig get() {
    // The EOSManager must be usable at this point, because the constructor queries it for the GDPR
    // experiment.
    return new GdprEosConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<GdprEosConfig> create(
      Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new GdprEosConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  /** Proxies {@link GdprEosConfig#GdprEosConfig(EventBus, EOSManager)} */
  public static GdprEosConfig newGdprEosConfig(EventBus eventBus, EOSManager eosManager) {
    // Same construction from ready instances, without providers.
    return new GdprEosConfig(eventBus, eosManager);
  }
}
