/*
 * Dagger factory for ReactFriendsEOSConfig that passes an EOSManager and an EventBus to its
 * package-private constructor. get() reads both providers on each call and builds a new config,
 * whose constructor runs initialize right away, so the flag is loaded before the instance is
 * returned.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsEOSConfig_Factory implements Factory<ReactFriendsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReactFriendsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReactFriendsEOSConfig get() {  
    // Arguments follow the constructor order: EOSManager first, then EventBus.
    return new ReactFriendsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ReactFriendsEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {  
    return new ReactFriendsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Static constructor for callers that already hold the two dependencies rather than providers.
   */
  public static ReactFriendsEOSConfig newReactFriendsEOSConfig(EOSManager eosManager,
      EventBus eventBus) {  
    return new ReactFriendsEOSConfig(eosManager, eventBus);
  }
}
