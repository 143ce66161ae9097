/*
 * Builds EconomyGooglePlayManager instances for Dagger from four providers, one per constructor
 * parameter. It resolves each provider on every get and passes the values in the constructor's
 * order: billing repository, user center, Facebook manager, event bus.
 */
package com.meldelix.words2.economy;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  private final Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public EconomyGooglePlayManager_Factory(Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider) {  
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails at the first get.
    assert googlePlayRepositoryProvider != null;
    this.googlePlayRepositoryProvider = googlePlayRepositoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final EconomyGooglePlayManager get() {  
    // The factory holds no instance of its own, so it builds a new manager from freshly resolved
    // dependencies on each call.
    return new EconomyGooglePlayManager(googlePlayRepositoryProvider.get(), userCenterProvider.get(), facebookManagerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static shortcut that wraps the given providers in a new factory, the same as calling the
   * constructor directly.
   */
  public static Factory<EconomyGooglePlayManager> create(Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider) {  
    return new EconomyGooglePlayManager_Factory(googlePlayRepositoryProvider, userCenterProvider, facebookManagerProvider, eventBusProvider);
  }
}
