/*
 * Keeps seventeen providers and, on create, resolves each of them and adds the StoreView the
 * presenter will drive. The store screen gets a presenter bound to itself, while every other
 * dependency comes from the injection graph, including the StoreViewContext bound for this screen.
 * Nothing is resolved until create is called, and each call resolves all providers afresh.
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
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StorePresenter instances from injected providers plus the values the caller passes to create.
 */
public final class StorePresenterFactory {
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;
  private final Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider;
  /**
   * Use cases for valid product types, store tabs, marking a package seen and the introduction
   * check. Each is resolved once per create call, not once per use.
   */
  private final Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider;
  private final Provider<GetStoreTabsUseCase> storeTabsUseCaseProvider;
  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;
  private final Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider;
  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;
  /**
   * When this binding is unscoped, each create call gets its own carousel presenter. It is
   * separate from the per-banner StoreBannerPresenter rows.
   */
  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  /**
   * The store context bound in the graph for this screen. StoreView also has a getter and setter
   * for a context, so a presenter has two places it can read one from.
   */
  private final Provider<StoreViewContext> contextProvider;

  @Inject
  public StorePresenterFactory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> storeTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> shouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreViewContext> contextProvider) {
    // These are assignments only. No provider is called here, so injecting the factory builds none
    // of the presenter's dependencies.
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    this.sectionHeaderPresenterFactoryProvider = sectionHeaderPresenterFactoryProvider;
    this.validProductTypesUseCaseProvider = validProductTypesUseCaseProvider;
    this.storeTabsUseCaseProvider = storeTabsUseCaseProvider;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    this.shouldShowStoreFtueUseCaseProvider = shouldShowStoreFtueUseCaseProvider;
    this.storeFtueDialogNavigatorProvider = storeFtueDialogNavigatorProvider;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The view is the only value not taken from the graph, and it is passed through unchanged as the
   * last argument.
   */
  public StorePresenter create(StoreView view) {
    // The arguments follow StorePresenter's constructor order. The eighteen types are all
    // distinct, which lets the compiler reject most swapped arguments. Each get() runs on every
    // call, so two presenters share a dependency only if its binding is scoped.
    return new StorePresenter(inventoryItemPresenterFactoryProvider.get(), sectionHeaderPresenterFactoryProvider.get(), validProductTypesUseCaseProvider.get(), storeTabsUseCaseProvider.get(), markStorePackageSeenUseCaseProvider.get(), shouldShowStoreFtueUseCaseProvider.get(), storeFtueDialogNavigatorProvider.get(), storeBannerCarouselPresenterProvider.get(), exceptionLoggerProvider.get(), currencyTaxonomyHelperProvider.get(), storeBannerEOSConfigProvider.get(), connectivityManagerProvider.get(), bundleManagerProvider.get(), eventBusProvider.get(), networkConnectionRequiredSectionProvider.get(), offlineDialogNavigatorProvider.get(), contextProvider.get(), view);
  }
}
