/*
 * Supplies W3FTUEV4EOSConfig to Dagger, taking an EOSManager and an EventBus from their providers
 * on each get, and offers a static constructor for callers that already hold both.
 */
package com.meldelix.wwf3.ftuev4.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FTUEV4EOSConfig_Factory implements Factory<W3FTUEV4EOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> busProvider;

  public W3FTUEV4EOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> busProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public W3FTUEV4EOSConfig get() {
    // The config runs initialize inside its constructor, so a null EOSManager fails right here.
    return new W3FTUEV4EOSConfig(eosManagerProvider.get(), busProvider.get());
  }

  public static Factory<W3FTUEV4EOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> busProvider) {
    return new W3FTUEV4EOSConfig_Factory(eosManagerProvider, busProvider);
  }

  /**
   * Skips the providers; the package-private constructor is reachable because this class shares
   * its package.
   */
  public static W3FTUEV4EOSConfig newW3FTUEV4EOSConfig(EOSManager eosManager, EventBus bus) {
    return new W3FTUEV4EOSConfig(eosManager, bus);
  }
}
