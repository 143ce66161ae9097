/*
 * Supplies an InventoryBarView with seven inventory and economy use cases plus an exception
 * logger, all drawn from the parent DaggerWords3DxComponent; no per-view module is involved. The
 * constructor runs initialize, which only builds providers from the parent's inventory manager,
 * economy manager or economy repository, memory-leak watcher and subscribe and observe schedulers.
 * Objects are created later, when inject pulls each provider once and writes the result into the
 * view. Every use case shares the leak watcher and the two schedulers, so a change to those parent
 * providers reaches all seven.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase_Factory;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase_Factory;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase_Factory;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase_Factory;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase_Factory;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase_Factory;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase_Factory;
import com.meldelix.wwf3.inventory.ui.InventoryBarDxComponent;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;
import com.meldelix.wwf3.inventory.ui.InventoryBarView_MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Holds no cached state of its own: none of its providers is wrapped in DoubleCheck, so whether a
 * use case is reused depends on its factory and the parent's providers.
 */
final class DaggerWords3DxComponent$InventoryBarDxComponentImpl implements InventoryBarDxComponent {
  /**
   * Parent graph, read in initialize and again in injectInventoryBarView for the exception logger.
   */
  final DaggerWords3DxComponent component;
  private Provider<GetInventoryItemUseCase> getInventoryItemUseCaseProvider;
  private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;
  private Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;
  private Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;
  private Provider<GetPowerupEnabledUseCase> getPowerupEnabledUseCaseProvider;
  private Provider<GetCoinCapLimitUseCase> getCoinCapLimitUseCaseProvider;
  private Provider<GetShouldShowCoinCapFtueUseCase> getShouldShowCoinCapFtueUseCaseProvider;

  DaggerWords3DxComponent$InventoryBarDxComponentImpl(DaggerWords3DxComponent component) {
    this.component = component;
    // Runs before any inject can happen, so every provider field is non-null when
    // injectInventoryBarView reads it.
    initialize();
  }

  private void initialize() {
    // The two inventory use cases read the inventory manager; the remaining five read the economy
    // manager, except SetCoinCapFtueSeenUseCase, which reads the economy repository.
    this.getInventoryItemUseCaseProvider = GetInventoryItemUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.coinCapReachedUseCaseProvider = CoinCapReachedUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.setCoinCapFtueSeenUseCaseProvider = SetCoinCapFtueSeenUseCase_Factory.create(component.economyRepositoryProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    // Here and for GetShouldShowCoinCapFtueUseCase the leak watcher comes first, matching those
    // factories' create signatures; the others take the manager first.
    this.getPowerupEnabledUseCaseProvider = GetPowerupEnabledUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, component.economyManagerProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.getCoinCapLimitUseCaseProvider = GetCoinCapLimitUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.getShouldShowCoinCapFtueUseCaseProvider = GetShouldShowCoinCapFtueUseCase_Factory.create(component.provideMemoryLeakWatcherProvider, component.economyManagerProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
  }

  @Override
  public void inject(InventoryBarView inventoryBarView) {
    // Discards the returned view; the helper returns it only so the call can be chained.
    injectInventoryBarView(inventoryBarView);
  }

  private InventoryBarView injectInventoryBarView(InventoryBarView instance) {
    // Each line calls get once and stores the result in the view; injecting the same view again
    // overwrites these fields with the results of new get calls.
    InventoryBarView_MembersInjector.injectMGetInventoryItemUseCase(instance, this.getInventoryItemUseCaseProvider.get());
    InventoryBarView_MembersInjector.injectMGetCoinBalanceUseCase(instance, this.getCoinBalanceUseCaseProvider.get());
    InventoryBarView_MembersInjector.injectMCoinCapReachedUseCase(instance, this.coinCapReachedUseCaseProvider.get());
    InventoryBarView_MembersInjector.injectMSetCoinCapFtueSeenUseCase(instance, this.setCoinCapFtueSeenUseCaseProvider.get());
    InventoryBarView_MembersInjector.injectMGetPowerupEnabledUseCase(instance, this.getPowerupEnabledUseCaseProvider.get());
    InventoryBarView_MembersInjector.injectMGetCoinCapLimitUseCase(instance, this.getCoinCapLimitUseCaseProvider.get());
    InventoryBarView_MembersInjector.injectMGetShouldShowCoinCapFtueUseCase(instance, this.getShouldShowCoinCapFtueUseCaseProvider.get());
    // The logger comes straight from the parent provider rather than a field here, since no use
    // case in initialize needs it.
    InventoryBarView_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    return instance;
  }
}
