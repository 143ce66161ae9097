/*
 * Supplies W3StorePresenterFactory to Dagger. It holds one javax.inject.Provider for each of the
 * 24 dependencies and hands those providers on whenever an instance is requested. Both the static
 * create method and the public constructor only capture the providers, so building this object
 * resolves nothing. Each get() call constructs a fresh W3StorePresenterFactory and nothing is
 * cached here, so any sharing of instances comes from the scoping of the providers passed in. The
 * dependencies travel as Provider objects rather than resolved values, which leaves it to
 * W3StorePresenterFactory to decide when, and how many times, each one is fetched.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig;
import com.meldelix.words2.store.ui.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so this object can be handed
 * anywhere a Provider<W3StorePresenterFactory> is expected.
 */
public final class W3StorePresenterFactory_Factory implements Factory<W3StorePresenterFactory> {
  /**
   * All 24 fields are final and set once in the constructor; none is checked for null, so a null
   * provider is passed on to W3StorePresenterFactory unchanged.
   */
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider;

  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;

  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;

  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;

  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;

  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;

  private final Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider;

  /**
   * AdsFreeTimeLeftPresenter has no import, so it resolves to the class of that name in this same
   * package, com.meldelix.wwf3.store.ui.
   */
  private final Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<OffersEOSConfig> offersEOSConfigProvider;

  /**
   * W3OffersManager and the ads-free cooldown config below come from wwf3 packages, while most
   * other dependencies are shared words2 store, economy, inventory and connectivity types.
   */
  private final Provider<W3OffersManager> w3OffersManagerProvider;

  private final Provider<W3AdsFreeCooldownEOSConfig> w3AdsFreeCooldownEOSConfigProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * The store view context is injected here as a provider, whereas
   * W3ToggleableStoreItemPresenterFactory.create receives a StoreViewContext as a per-call
   * argument.
   */
  private final Provider<StoreView.StoreViewContext> storeViewContextProvider;

  private final Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider;

  /**
   * Parameter order is the order that get() and create() pass arguments in; because all 24
   * Provider types differ, swapping two arguments would fail to compile rather than mis-wire
   * silently.
   */
  public W3StorePresenterFactory_Factory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider,
      Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<W3OffersManager> w3OffersManagerProvider,
      Provider<W3AdsFreeCooldownEOSConfig> w3AdsFreeCooldownEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView.StoreViewContext> storeViewContextProvider,
      Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider) {
    // Plain assignments only: no provider is called here, so construction has no side effects and
    // cannot fail because a dependency is unavailable.
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    this.storeSectionHeaderPresenterFactoryProvider = storeSectionHeaderPresenterFactoryProvider;
    this.getValidProductTypesUseCaseProvider = getValidProductTypesUseCaseProvider;
    this.getStoreTabsUseCaseProvider = getStoreTabsUseCaseProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    this.getShouldShowStoreFtueUseCaseProvider = getShouldShowStoreFtueUseCaseProvider;
    this.storeFtueDialogNavigatorProvider = storeFtueDialogNavigatorProvider;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    this.bundleOrOffersSectionHeaderPresenterFactoryProvider = bundleOrOffersSectionHeaderPresenterFactoryProvider;
    this.adsFreeTimeLeftPresenterProvider = adsFreeTimeLeftPresenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.offersEOSConfigProvider = offersEOSConfigProvider;
    this.w3OffersManagerProvider = w3OffersManagerProvider;
    this.w3AdsFreeCooldownEOSConfigProvider = w3AdsFreeCooldownEOSConfigProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.storeViewContextProvider = storeViewContextProvider;
    this.w3StoreSectionHeaderPresenterFactoryProvider = w3StoreSectionHeaderPresenterFactoryProvider;
  }

  /**
   * May be called any number of times; for example, two calls yield two distinct
   * W3StorePresenterFactory objects that share the same 24 provider instances.
   */
  @Override
  public W3StorePresenterFactory get() {
    // Passes the providers themselves, not provider.get() results (unlike
    // W3ToggleableStoreItemPresenterFactory_Factory.get), so this method resolves no dependency;
    // the argument list must match the W3StorePresenterFactory constructor's parameter order.
    return new W3StorePresenterFactory(inventoryItemPresenterFactoryProvider, storeSectionHeaderPresenterFactoryProvider, getValidProductTypesUseCaseProvider, getStoreTabsUseCaseProvider, bundleManagerProvider, inventoryManagerProvider, markStorePackageSeenUseCaseProvider, getShouldShowStoreFtueUseCaseProvider, storeFtueDialogNavigatorProvider, storeBannerCarouselPresenterProvider, bundleOrOffersSectionHeaderPresenterFactoryProvider, adsFreeTimeLeftPresenterProvider, exceptionLoggerProvider, offersEOSConfigProvider, w3OffersManagerProvider, w3AdsFreeCooldownEOSConfigProvider, currencyTaxonomyHelperProvider, storeBannerEOSConfigProvider, words2ConnectivityManagerProvider, eventBusProvider, networkConnectionRequiredSectionProvider, offlineDialogNavigatorProvider, storeViewContextProvider, w3StoreSectionHeaderPresenterFactoryProvider);
  }

  /**
   * Static entry point that returns the factory typed as Factory<W3StorePresenterFactory>; each
   * call allocates a new factory, so callers that want one shared instance must keep the returned
   * object.
   */
  public static Factory<W3StorePresenterFactory> create(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider,
      Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<OffersEOSConfig> offersEOSConfigProvider,
      Provider<W3OffersManager> w3OffersManagerProvider,
      Provider<W3AdsFreeCooldownEOSConfig> w3AdsFreeCooldownEOSConfigProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView.StoreViewContext> storeViewContextProvider,
      Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider) {
    // Forwards the 24 providers in the constructor's parameter order, with no validation.
    return new W3StorePresenterFactory_Factory(inventoryItemPresenterFactoryProvider, storeSectionHeaderPresenterFactoryProvider, getValidProductTypesUseCaseProvider, getStoreTabsUseCaseProvider, bundleManagerProvider, inventoryManagerProvider, markStorePackageSeenUseCaseProvider, getShouldShowStoreFtueUseCaseProvider, storeFtueDialogNavigatorProvider, storeBannerCarouselPresenterProvider, bundleOrOffersSectionHeaderPresenterFactoryProvider, adsFreeTimeLeftPresenterProvider, exceptionLoggerProvider, offersEOSConfigProvider, w3OffersManagerProvider, w3AdsFreeCooldownEOSConfigProvider, currencyTaxonomyHelperProvider, storeBannerEOSConfigProvider, words2ConnectivityManagerProvider, eventBusProvider, networkConnectionRequiredSectionProvider, offlineDialogNavigatorProvider, storeViewContextProvider, w3StoreSectionHeaderPresenterFactoryProvider);
  }
}
