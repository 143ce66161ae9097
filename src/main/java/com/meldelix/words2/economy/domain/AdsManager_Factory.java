/*
 * Dagger factory for AdsManager that holds six providers and, on each get call, draws one value
 * from each to construct a new AdsManager.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  /**
   * Each field supplies one constructor argument; get passes them in the order inventory manager,
   * event bus, application, user center, ad manager, track helper.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ZADEAdManager> adManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Stores the providers without calling them; values are drawn only in get.
   */
  public AdsManager_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ZADEAdManager> adManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {  
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.adManagerProvider = adManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Constructing an AdsManager registers it with the event bus, so each call adds another
   * registered handler.
   */
  @Override public AdsManager get() {    return new AdsManager(inventoryManagerProvider.get(), eventBusProvider.get(), applicationProvider.get(), userCenterProvider.get(), adManagerProvider.get(), trackHelperProvider.get());  }

  /**
   * Static entry point that wraps the six providers in a new factory.
   */
  public static Factory<AdsManager> create(Provider<InventoryManager> inventoryManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ZADEAdManager> adManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {    return new AdsManager_Factory(inventoryManagerProvider, eventBusProvider, applicationProvider, userCenterProvider, adManagerProvider, trackHelperProvider);  }
}
