/*
 * Dagger factory for W2ReactUXEOSConfig that resolves its four dependencies from providers and
 * calls the constructor, which immediately tries to load the experiment settings. get keeps no
 * instance itself, so each call constructs and initializes a separate config object.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReactUXEOSConfig_Factory implements Factory<W2ReactUXEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public W2ReactUXEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, 
      Provider<EOSManager> eosManagerProvider, 
      Provider<LapsedUserManager> lapsedUserManagerProvider, 
      Provider<PopupManager> popupManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public final W2ReactUXEOSConfig get() {  
    // Constructing here has side effects: the constructor may register with the event bus, and a
    // successful load may dispatch events or queue a popup.
    return new W2ReactUXEOSConfig(eventBusProvider.get(), eosManagerProvider.get(), lapsedUserManagerProvider.get(), popupManagerProvider.get());
  }

  /**
   * Static creator equivalent to calling the constructor; the arguments must follow the same order
   * as the constructor's parameters.
   */
  public static Factory<W2ReactUXEOSConfig> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<PopupManager> popupManagerProvider) {  
    return new W2ReactUXEOSConfig_Factory(eventBusProvider, eosManagerProvider, lapsedUserManagerProvider, popupManagerProvider);
  }
}
