/*
 * Creates W3StorePresenter objects for a StoreView. The constructor stores twenty-four
 * javax.inject providers, and create calls get on each one in the presenter's parameter order and
 * passes the caller's view last. Whether presenters from two create calls share a dependency such
 * as the EventBus or the BundleManager depends only on how that binding is scoped, not on this
 * factory. Some providers supply factories that the presenter receives for building other
 * presenters. Others supply single presenters, use cases, EOS configs and managers.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.domain.OffersEOSConfig;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenter;
import com.meldelix.words2.store.ui.BundleOrOffersSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig;
import com.meldelix.words2.store.ui.StoreFtueDialogNavigator;
import com.meldelix.words2.store.ui.StoreItemPresenter;
import com.meldelix.words2.store.ui.StorePresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.ui.StoreTab;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.store.domain.W3AdsFreeCooldownEOSConfig;
import com.meldelix.wwf3.store.ui.offers.W3OffersManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3StorePresenter objects (the form AutoFactory gives). The provided dependencies are fetched from their
 * providers on every create call, while the caller supplies the rest.
 */
public final class W3StorePresenterFactory {
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;
  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider;
  /**
   * This use case and those below are fetched per create call like every other dependency; none of
   * them is invoked here, only passed on.
   */
  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;
  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;
  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;
  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;
  /**
   * This provider and adsFreeTimeLeftPresenterProvider yield presenters, not factories, so each
   * store presenter gets one banner carousel presenter and one ads-free time-left presenter, fresh
   * or shared according to the binding's scope.
   */
  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;
  private final Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider;
  private final Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<OffersEOSConfig> offersEOSConfigProvider;
  private final Provider<W3OffersManager> w3OffersManagerProvider;
  private final Provider<W3AdsFreeCooldownEOSConfig> w3AdsFreeCooldownEOSConfigProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;
  /**
   * The connectivity manager, the network-connection-required section and the offline dialog
   * navigator are three separate bindings; the factory passes them as the nineteenth, twenty-first
   * and twenty-second arguments and ties them together in no way.
   */
  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  /**
   * The view context is injected, while the StoreView itself comes from the caller; they are
   * separate arguments, the context twenty-third and the view twenty-fifth.
   */
  private final Provider<StoreView.StoreViewContext> storeViewContextProvider;
  private final Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider;

  /**
   * Stores the providers without calling get, so building the factory creates none of the
   * twenty-four dependencies, and a binding that cannot yet supply a value fails only when create
   * runs.
   */
  @Inject
  public W3StorePresenterFactory(Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider, Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider, Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider, Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider, Provider<BundleManager> bundleManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider, Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider, Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider, Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider, Provider<BundleOrOffersSectionHeaderPresenterFactory> bundleOrOffersSectionHeaderPresenterFactoryProvider, Provider<AdsFreeTimeLeftPresenter> adsFreeTimeLeftPresenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<OffersEOSConfig> offersEOSConfigProvider, Provider<W3OffersManager> w3OffersManagerProvider, Provider<W3AdsFreeCooldownEOSConfig> w3AdsFreeCooldownEOSConfigProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider, Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider, Provider<EventBus> eventBusProvider, Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<StoreView.StoreViewContext> storeViewContextProvider, Provider<W3StoreSectionHeaderPresenterFactory> w3StoreSectionHeaderPresenterFactoryProvider) {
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

  public W3StorePresenter create(StoreView view) {
    // Providers are called left to right as Java evaluates arguments, so if any get throws, the
    // later ones are not called and no presenter is built. The view is passed as given, with no
    // null check, and two calls with the same view build two separate presenters.
    return new W3StorePresenter(inventoryItemPresenterFactoryProvider.get(), storeSectionHeaderPresenterFactoryProvider.get(), getValidProductTypesUseCaseProvider.get(), getStoreTabsUseCaseProvider.get(), bundleManagerProvider.get(), inventoryManagerProvider.get(), markStorePackageSeenUseCaseProvider.get(), getShouldShowStoreFtueUseCaseProvider.get(), storeFtueDialogNavigatorProvider.get(), storeBannerCarouselPresenterProvider.get(), bundleOrOffersSectionHeaderPresenterFactoryProvider.get(), adsFreeTimeLeftPresenterProvider.get(), exceptionLoggerProvider.get(), offersEOSConfigProvider.get(), w3OffersManagerProvider.get(), w3AdsFreeCooldownEOSConfigProvider.get(), currencyTaxonomyHelperProvider.get(), storeBannerEOSConfigProvider.get(), words2ConnectivityManagerProvider.get(), eventBusProvider.get(), networkConnectionRequiredSectionProvider.get(), offlineDialogNavigatorProvider.get(), storeViewContextProvider.get(), w3StoreSectionHeaderPresenterFactoryProvider.get(), view);
  }
}
