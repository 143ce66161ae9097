/*
 * Creates W2ContactsEOSConfig instances from an EOSManager provider and an EventBus provider,
 * through get(), or from plain values through newW2ContactsEOSConfig.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ContactsEOSConfig_Factory implements Factory<W2ContactsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W2ContactsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2ContactsEOSConfig get() {
    // Each call constructs a config, and its constructor reads the optimization. Having a single
    // instance depends on the component scoping this factory.
    return new W2ContactsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2ContactsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2ContactsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Builds from values without providers. This works because the config constructor is
   * package-private and this class is in the same package.
   */
  public static W2ContactsEOSConfig newW2ContactsEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new W2ContactsEOSConfig(eosManager, eventBus);
  }
}
