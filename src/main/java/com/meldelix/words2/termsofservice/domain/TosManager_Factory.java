/*
 * Dagger factory for TosManager that holds six providers and, on each get(), takes one value from
 * each and passes them in order to the TosManager constructor; create() wraps the same providers
 * in a fresh factory.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosManager_Factory implements Factory<TosManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TosEOSConfig> tosEosConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<TosTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * The constructor only stores the providers, and none is called until get() runs.
   */
  public TosManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<TosEOSConfig> tosEosConfigProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<TosTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.tosEosConfigProvider = tosEosConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public TosManager get() {
    // The argument order matches the constructor's parameters. Each parameter type is distinct, so
    // a swapped argument would not compile. Every call builds a new TosManager, and its
    // constructor registers that instance with the popup manager and event bus, so two calls
    // register two receivers.
    return new TosManager(
        eventBusProvider.get(),
        tosEosConfigProvider.get(),
        userCenterProvider.get(),
        popupManagerProvider.get(),
        taxonomyHelperProvider.get(),
        connectivityManagerProvider.get());
  }

  public static Factory<TosManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<TosEOSConfig> tosEosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<TosTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // A new factory is returned on each call, with nothing cached between calls.
    return new TosManager_Factory(
        eventBusProvider,
        tosEosConfigProvider,
        userCenterProvider,
        popupManagerProvider,
        taxonomyHelperProvider,
        connectivityManagerProvider);
  }
}
