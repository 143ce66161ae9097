/*
 * A Dagger Factory that builds W3StoreItemPresenterFactory from ten providers, one per constructor
 * parameter. Nothing is cached. Every get() resolves all ten providers and constructs a fresh
 * instance, so a single shared instance would need a caching wrapper around this factory. The
 * static create is how a component hands in the providers.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.CoinPurchasableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.IAPStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import com.meldelix.wwf3.store.ui.offers.W3OffersStoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3StoreItemPresenterFactory_Factory implements
        Factory<W3StoreItemPresenterFactory> {
  /**
   * Each field holds a provider rather than a value, so dependencies are looked up when get()
   * runs, not when this factory is built. A dependency bound with no scope therefore comes out new
   * for each presenter factory.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider;
  private final Provider<W3BundleStoreItemPresenterFactory> bundleFactoryProvider;
  private final Provider<W3OffersStoreItemPresenterFactory> offersFactoryProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<W3OffersManager> offersManagerProvider;
  private final Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider;
  private final Provider<IAPStoreItemPresenterFactory> iapFactoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The parameter order matches both create and the target constructor: inventory manager, bundle
   * manager, coin-purchasable factory, bundle factory, offers factory, user center, offers
   * manager, toggleable factory, IAP factory and exception logger.
   */
  public W3StoreItemPresenterFactory_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider,
      Provider<W3BundleStoreItemPresenterFactory> bundleFactoryProvider,
      Provider<W3OffersStoreItemPresenterFactory> offersFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.coinPurchasableFactoryProvider = coinPurchasableFactoryProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.offersFactoryProvider = offersFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.offersManagerProvider = offersManagerProvider;
    this.toggleableFactoryProvider = toggleableFactoryProvider;
    this.iapFactoryProvider = iapFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call returns a new W3StoreItemPresenterFactory, so two injections through this factory do
   * not share state such as the inherited userCenter field.
   */
  @Override
  public W3StoreItemPresenterFactory get() {
    // Arguments go in constructor order. Because all ten parameter types differ, a swapped pair
    // fails to compile instead of wiring the wrong object. Java evaluates the provider calls left
    // to right, so if one throws, construction stops before the later providers are asked.
    return new W3StoreItemPresenterFactory(
        inventoryManagerProvider.get(),
            bundleManagerProvider.get(),
            coinPurchasableFactoryProvider.get(),
            bundleFactoryProvider.get(),
            offersFactoryProvider.get(),
            userCenterProvider.get(),
            offersManagerProvider.get(),
            toggleableFactoryProvider.get(),
            iapFactoryProvider.get(),
            exceptionLoggerProvider.get());
  }

  /**
   * This static entry point only forwards the ten providers to the constructor, in the same order.
   */
  public static Factory<W3StoreItemPresenterFactory> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<CoinPurchasableStoreItemPresenterFactory> coinPurchasableFactoryProvider,
      Provider<W3BundleStoreItemPresenterFactory> bundleFactoryProvider,
      Provider<W3OffersStoreItemPresenterFactory> offersFactoryProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<W3OffersManager> offersManagerProvider,
      Provider<ToggleableStoreItemPresenterFactory> toggleableFactoryProvider,
      Provider<IAPStoreItemPresenterFactory> iapFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // This only stores the providers; no provider is called until get() runs.
    return new W3StoreItemPresenterFactory_Factory(
          inventoryManagerProvider, bundleManagerProvider, coinPurchasableFactoryProvider, bundleFactoryProvider, offersFactoryProvider, userCenterProvider, offersManagerProvider, toggleableFactoryProvider, iapFactoryProvider, exceptionLoggerProvider);
  }
}
