/*
 * Creates `StorePresenter` instances for Dagger. Each dependency is held as a `Provider`, and
 * `get()` pulls one value from each provider, passes them to the presenter constructor in its
 * parameter order, and then runs member injection on the new object. Nothing is cached here, so
 * each `get()` call yields a separate presenter that has registered its own listeners; whether the
 * providers return shared or new dependencies is decided where they are bound. `create` is the
 * static entry point that wires a factory from a members injector and the fourteen constructor
 * providers.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.view.StoreView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import com.meldelix.words2.store.ui.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.ui.StoreSectionHeaderPresenterFactory;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  /**
   * Applied by `get()` after construction, so any injected fields or methods of the presenter are
   * filled in after the constructor has run.
   */
  private final MembersInjector<StorePresenter> membersInjector;

  /**
   * Each field below holds one provider per `StorePresenter` constructor parameter, in the same
   * order in which `get()` passes them.
   */
  private final Provider<StoreView> viewProvider;

  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

  private final Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider;

  private final Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider;

  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;

  private final Provider<MarkStorePackageSeenUseCase> markPackageSeenUseCaseProvider;

  private final Provider<GetShouldShowStoreFtueUseCase> shouldShowFtueUseCaseProvider;

  private final Provider<StoreFtueDialogNavigator> ftueDialogNavigatorProvider;

  private final Provider<StoreBannerCarouselPresenter> bannerCarouselPresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<StoreBannerEOSConfig> bannerEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Each `assert` rejects a null argument only when the JVM runs with assertions enabled;
   * otherwise a null provider is stored as it is and only fails later, inside `get()`.
   */
  public StorePresenter_Factory(
      MembersInjector<StorePresenter> membersInjector,
      Provider<StoreView> viewProvider,
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markPackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> shouldShowFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> ftueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> bannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> bannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert inventoryItemPresenterFactoryProvider != null;
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    assert sectionHeaderPresenterFactoryProvider != null;
    this.sectionHeaderPresenterFactoryProvider = sectionHeaderPresenterFactoryProvider;
    assert validProductTypesUseCaseProvider != null;
    this.validProductTypesUseCaseProvider = validProductTypesUseCaseProvider;
    assert getStoreTabsUseCaseProvider != null;
    this.getStoreTabsUseCaseProvider = getStoreTabsUseCaseProvider;
    assert markPackageSeenUseCaseProvider != null;
    this.markPackageSeenUseCaseProvider = markPackageSeenUseCaseProvider;
    assert shouldShowFtueUseCaseProvider != null;
    this.shouldShowFtueUseCaseProvider = shouldShowFtueUseCaseProvider;
    assert ftueDialogNavigatorProvider != null;
    this.ftueDialogNavigatorProvider = ftueDialogNavigatorProvider;
    assert bannerCarouselPresenterProvider != null;
    this.bannerCarouselPresenterProvider = bannerCarouselPresenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert bannerEOSConfigProvider != null;
    this.bannerEOSConfigProvider = bannerEOSConfigProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public StorePresenter get() {
    // Provider values are read at call time in constructor order, so the view provider is queried
    // first. Because the presenter constructor registers itself with the carousel and the
    // connectivity manager, every call here adds a new listener to them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StorePresenter(
            viewProvider.get(),
            inventoryItemPresenterFactoryProvider.get(),
            sectionHeaderPresenterFactoryProvider.get(),
            validProductTypesUseCaseProvider.get(),
            getStoreTabsUseCaseProvider.get(),
            markPackageSeenUseCaseProvider.get(),
            shouldShowFtueUseCaseProvider.get(),
            ftueDialogNavigatorProvider.get(),
            bannerCarouselPresenterProvider.get(),
            exceptionLoggerProvider.get(),
            currencyTaxonomyHelperProvider.get(),
            bannerEOSConfigProvider.get(),
            connectivityManagerProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Matches the constructor's parameters one for one and returns it under the `Factory` interface,
   * so callers depend only on `get()`.
   */
  public static Factory<StorePresenter> create(
      MembersInjector<StorePresenter> membersInjector,
      Provider<StoreView> viewProvider,
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> sectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> validProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markPackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> shouldShowFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> ftueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> bannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> bannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new StorePresenter_Factory(
        membersInjector,
        viewProvider,
        inventoryItemPresenterFactoryProvider,
        sectionHeaderPresenterFactoryProvider,
        validProductTypesUseCaseProvider,
        getStoreTabsUseCaseProvider,
        markPackageSeenUseCaseProvider,
        shouldShowFtueUseCaseProvider,
        ftueDialogNavigatorProvider,
        bannerCarouselPresenterProvider,
        exceptionLoggerProvider,
        currencyTaxonomyHelperProvider,
        bannerEOSConfigProvider,
        connectivityManagerProvider,
        eventBusProvider);
  }
}
