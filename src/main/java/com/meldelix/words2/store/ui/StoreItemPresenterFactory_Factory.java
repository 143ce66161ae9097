/*
 * Supplies StoreItemPresenterFactory instances to Dagger from five providers, one per constructor
 * argument. get builds a new factory on each call, pulling a value from every provider at that
 * moment, so whether those dependencies are shared depends on how each provider is bound.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreItemPresenterFactory_Factory implements Factory<StoreItemPresenterFactory> {
  /**
   * Providers are stored unresolved, and nothing is fetched until get is called.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider;

  private final Provider<IAPStoreItemPresenterFactory> iapFactoryProvider;

  public StoreItemPresenterFactory_Factory(
      Provider<InventoryManager> inventoryManagerProvider, Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider, Provider<IUserCenter> userCenterProvider, Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider, Provider<IAPStoreItemPresenterFactory> iapFactoryProvider) {  
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.coinPurchasableFactoryProvider = coinPurchasableFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.toggleableFactoryProvider = toggleableFactoryProvider;
    this.iapFactoryProvider = iapFactoryProvider;
  }

  @Override
  public StoreItemPresenterFactory get() {  
    // Arguments go in the constructor's declared order, and each provider's get runs once per call
    // here.
    return new StoreItemPresenterFactory(
        inventoryManagerProvider.get(), coinPurchasableFactoryProvider.get(), userCenterProvider.get(), toggleableFactoryProvider.get(), iapFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it builds no StoreItemPresenterFactory
   * itself.
   */
  public static Factory<StoreItemPresenterFactory> create(
      Provider<InventoryManager> inventoryManagerProvider, Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider, Provider<IUserCenter> userCenterProvider, Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider, Provider<IAPStoreItemPresenterFactory> iapFactoryProvider) {  
    return new StoreItemPresenterFactory_Factory(inventoryManagerProvider, coinPurchasableFactoryProvider, userCenterProvider, toggleableFactoryProvider, iapFactoryProvider);
  }
}
