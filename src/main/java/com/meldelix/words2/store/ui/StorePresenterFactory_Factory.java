/*
 * Builds StorePresenterFactory objects for the dependency graph from seventeen dependency
 * providers. The static create method wraps the providers in one factory object, which keeps them
 * in final fields. Each get() call then hands those same providers, unresolved, to a fresh
 * StorePresenterFactory. No provider is invoked anywhere here, so when each dependency is actually
 * built is left to StorePresenterFactory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.domain.GetStoreTabsUseCase;
import com.meldelix.words2.economy.domain.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.domain.MarkStorePackageSeenUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.ui.InventoryItemPresenterFactory;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.store.domain.BundleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so the component can
 * use it wherever a Provider of StorePresenterFactory is expected. It holds no mutable state: the
 * fields are set once by the constructor and only read by get().
 */
public final class StorePresenterFactory_Factory implements Factory<StorePresenterFactory> {
  /**
   * Providers are stored rather than their values, and the field order mirrors the parameter order
   * of the StorePresenterFactory constructor.
   */
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactory;

  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactory;

  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCase;

  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCase;

  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCase;

  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCase;

  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigator;

  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenter;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfig;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManager;

  private final Provider<BundleManager> bundleManager;

  private final Provider<EventBus> eventBus;

  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSection;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigator;

  private final Provider<StoreView.StoreViewContext> storeViewContext;

  /**
   * Only stores the providers. None is null-checked or called here, so building this object never
   * builds a dependency.
   */
  public StorePresenterFactory_Factory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactory,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactory,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCase,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCase,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCase,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCase,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigator,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenter,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfig,
      Provider<Words2ConnectivityManager> words2ConnectivityManager,
      Provider<BundleManager> bundleManager,
      Provider<EventBus> eventBus,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSection,
      Provider<OfflineDialogNavigator> offlineDialogNavigator,
      Provider<StoreView.StoreViewContext> storeViewContext) {
    // Plain field copies whose order does not matter, since nothing is read until get() runs.
    this.inventoryItemPresenterFactory = inventoryItemPresenterFactory;
    this.storeSectionHeaderPresenterFactory = storeSectionHeaderPresenterFactory;
    this.getValidProductTypesUseCase = getValidProductTypesUseCase;
    this.getStoreTabsUseCase = getStoreTabsUseCase;
    this.markStorePackageSeenUseCase = markStorePackageSeenUseCase;
    this.getShouldShowStoreFtueUseCase = getShouldShowStoreFtueUseCase;
    this.storeFtueDialogNavigator = storeFtueDialogNavigator;
    this.storeBannerCarouselPresenter = storeBannerCarouselPresenter;
    this.exceptionLogger = exceptionLogger;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.storeBannerEOSConfig = storeBannerEOSConfig;
    this.words2ConnectivityManager = words2ConnectivityManager;
    this.bundleManager = bundleManager;
    this.eventBus = eventBus;
    this.networkConnectionRequiredSection = networkConnectionRequiredSection;
    this.offlineDialogNavigator = offlineDialogNavigator;
    this.storeViewContext = storeViewContext;
  }

  /**
   * Returns a new StorePresenterFactory on every call, so a shared instance would need scoping by
   * the component. The arguments follow the constructor's parameter order exactly, and all
   * seventeen are the stored Provider objects, not values taken from them.
   */
  @Override
  public StorePresenterFactory get() {
    return new StorePresenterFactory(
        inventoryItemPresenterFactory,
        storeSectionHeaderPresenterFactory,
        getValidProductTypesUseCase,
        getStoreTabsUseCase,
        markStorePackageSeenUseCase,
        getShouldShowStoreFtueUseCase,
        storeFtueDialogNavigator,
        storeBannerCarouselPresenter,
        exceptionLogger,
        currencyTaxonomyHelper,
        storeBannerEOSConfig,
        words2ConnectivityManager,
        bundleManager,
        eventBus,
        networkConnectionRequiredSection,
        offlineDialogNavigator,
        storeViewContext);
  }

  /**
   * Static equivalent of the constructor. It takes the same seventeen providers in the same order
   * and returns the result typed as Factory, hiding the concrete class.
   */
  public static Factory<StorePresenterFactory> create(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactory,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactory,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCase,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCase,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCase,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCase,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigator,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenter,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfig,
      Provider<Words2ConnectivityManager> words2ConnectivityManager,
      Provider<BundleManager> bundleManager,
      Provider<EventBus> eventBus,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSection,
      Provider<OfflineDialogNavigator> offlineDialogNavigator,
      Provider<StoreView.StoreViewContext> storeViewContext) {
    return new StorePresenterFactory_Factory(
        inventoryItemPresenterFactory,
        storeSectionHeaderPresenterFactory,
        getValidProductTypesUseCase,
        getStoreTabsUseCase,
        markStorePackageSeenUseCase,
        getShouldShowStoreFtueUseCase,
        storeFtueDialogNavigator,
        storeBannerCarouselPresenter,
        exceptionLogger,
        currencyTaxonomyHelper,
        storeBannerEOSConfig,
        words2ConnectivityManager,
        bundleManager,
        eventBus,
        networkConnectionRequiredSection,
        offlineDialogNavigator,
        storeViewContext);
  }
}
