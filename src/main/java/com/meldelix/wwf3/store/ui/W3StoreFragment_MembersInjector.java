/*
 * Dagger members injector for W3StoreFragment that holds one provider per injected field. In
 * injectMembers it hands each provider's value to the base classes' static injection helpers. The
 * MVP fields (presenter, view lifecycle relay, exception logger) go through
 * MvpFragment_MembersInjector. The store fields (three adapters, application, coin-balance use
 * case) go through StoreFragment_MembersInjector. Each injectMembers call asks every provider for
 * a value once, so the scoping of those providers decides whether instances are shared.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.ui.StoreFragment_MembersInjector;
import com.meldelix.words2.store.ui.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3StoreFragment_MembersInjector implements MembersInjector<W3StoreFragment> {
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The store, inventory and banner adapters share one type and are told apart only by constructor
   * order, so swapping two arguments would bind the wrong adapter without any compile error.
   */
  private final Provider<RecyclerViewAdapter> storeAdapterProvider;

  private final Provider<RecyclerViewAdapter> inventoryAdapterProvider;

  private final Provider<RecyclerViewAdapter> bannerAdapterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  /**
   * Arguments are stored as given; none is checked for null here.
   */
  public W3StoreFragment_MembersInjector(Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.storeAdapterProvider = storeAdapterProvider;
    this.inventoryAdapterProvider = inventoryAdapterProvider;
    this.bannerAdapterProvider = bannerAdapterProvider;
    this.applicationProvider = applicationProvider;
    this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
  }

  /**
   * Static entry point taking the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<W3StoreFragment> create(
      Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    return new W3StoreFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, storeAdapterProvider, inventoryAdapterProvider, bannerAdapterProvider, applicationProvider, getCoinBalanceUseCaseProvider);
  }

  @Override
  public void injectMembers(W3StoreFragment instance) {
    // Injection follows the class hierarchy: the MvpFragment fields are set first, then the
    // StoreFragment ones.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    StoreFragment_MembersInjector.injectMStoreAdapter(instance, storeAdapterProvider.get());
    StoreFragment_MembersInjector.injectMInventoryAdapter(instance, inventoryAdapterProvider.get());
    StoreFragment_MembersInjector.injectMBannerAdapter(instance, bannerAdapterProvider.get());
    StoreFragment_MembersInjector.injectMApplication(instance, applicationProvider.get());
    // This injector sets no field declared in W3StoreFragment itself, only those of its base
    // classes.
    StoreFragment_MembersInjector.injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
  }
}
