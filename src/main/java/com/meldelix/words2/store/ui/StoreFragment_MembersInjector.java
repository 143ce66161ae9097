/*
 * Fills a StoreFragment's injected fields from Dagger providers. create or the constructor stores
 * one provider per dependency, and injectMembers then pulls a value from each provider and assigns
 * it. The three fields shared with the MVP fragment base (presenter, view lifecycle relay and
 * exception logger) are set through MvpFragment_MembersInjector. The five store-specific fields
 * are set through the static inject methods below, which write the fields directly.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again and gets
   * whatever instance their bindings supply at that time.
   */
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The three adapter providers share the type RecyclerViewAdapter, so only their position in the
   * constructor and create arguments decides which adapter lands in which field; swapping two of
   * them still compiles but fills the wrong list.
   */
  private final Provider<RecyclerViewAdapter> storeAdapterProvider;

  private final Provider<RecyclerViewAdapter> inventoryAdapterProvider;

  private final Provider<RecyclerViewAdapter> bannerAdapterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public StoreFragment_MembersInjector(Provider<StorePresenter> presenterProvider,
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
   * Static entry point that returns the injector typed as MembersInjector, taking its arguments in
   * the same order as the constructor.
   */
  public static MembersInjector<StoreFragment> create(
      Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    return new StoreFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, storeAdapterProvider, inventoryAdapterProvider, bannerAdapterProvider, applicationProvider, getCoinBalanceUseCaseProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMStoreAdapter(instance, storeAdapterProvider.get());
    injectMInventoryAdapter(instance, inventoryAdapterProvider.get());
    injectMBannerAdapter(instance, bannerAdapterProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so storeAdapter and the other injected fields must stay visible
   * to this package and cannot be private.
   */
  public static void injectMStoreAdapter(StoreFragment instance,
      RecyclerViewAdapter mStoreAdapter) {
    instance.storeAdapter = mStoreAdapter;
  }

  public static void injectMInventoryAdapter(StoreFragment instance,
      RecyclerViewAdapter mInventoryAdapter) {
    instance.inventoryAdapter = mInventoryAdapter;
  }

  public static void injectMBannerAdapter(StoreFragment instance,
      RecyclerViewAdapter mBannerAdapter) {
    instance.bannerAdapter = mBannerAdapter;
  }

  /**
   * Writes to the fragment's app field, even though the method and parameter names say
   * mApplication.
   */
  public static void injectMApplication(StoreFragment instance, Words2Application mApplication) {
    instance.app = mApplication;
  }

  public static void injectMGetCoinBalanceUseCase(StoreFragment instance,
      GetCoinBalanceUseCase mGetCoinBalanceUseCase) {
    instance.getCoinBalanceUseCase = mGetCoinBalanceUseCase;
  }
}
