/*
 * Gives a CoinBalanceView three use cases, built from the parent's inventory manager, economy
 * repository and economy manager. Each takes the parent's memory leak watcher and its subscribe
 * and observe schedulers. No module is needed, so the constructor only stores the parent and wires
 * the three factories.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase_Factory;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase_Factory;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase_Factory;
import com.meldelix.words2.inventory.ui.CoinBalanceDxComponent;
import com.meldelix.words2.inventory.ui.CoinBalanceView;
import com.meldelix.words2.inventory.ui.CoinBalanceView_MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

final class DaggerWords3DxComponent$CoinBalanceDxComponentImpl implements CoinBalanceDxComponent {
  /**
   * Parent graph whose providers are handed unresolved to the three use case factories.
   */
  final DaggerWords3DxComponent component;
  private Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;
  private Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;
  private Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

  DaggerWords3DxComponent$CoinBalanceDxComponentImpl(DaggerWords3DxComponent component) {
    this.component = component;
    initialize();
  }

  private void initialize() {
    // Each factory holds the parent providers and resolves them on get, so the inventory manager,
    // repository and economy manager are looked up at injection time.
    this.getCoinBalanceUseCaseProvider = GetCoinBalanceUseCase_Factory.create(component.inventoryManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.setCoinCapFtueSeenUseCaseProvider = SetCoinCapFtueSeenUseCase_Factory.create(component.economyRepositoryProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
    this.coinCapReachedUseCaseProvider = CoinCapReachedUseCase_Factory.create(component.economyManagerProvider, component.provideMemoryLeakWatcherProvider, component.provideSubscribeSchedulerProvider, component.provideObserverSchedulerProvider);
  }

  @Override
  public void inject(CoinBalanceView fragment) {
    injectCoinBalanceView(fragment);
  }

  private CoinBalanceView injectCoinBalanceView(CoinBalanceView instance) {
    // None of the three providers is wrapped in DoubleCheck here. The fields are set in sequence,
    // so a get that throws leaves the earlier ones assigned.
    CoinBalanceView_MembersInjector.injectMGetCoinBalanceUseCase(instance, this.getCoinBalanceUseCaseProvider.get());
    CoinBalanceView_MembersInjector.injectMSetCoinCapFtueSeenUseCase(instance, this.setCoinCapFtueSeenUseCaseProvider.get());
    CoinBalanceView_MembersInjector.injectMCoinCapReachedUseCase(instance, this.coinCapReachedUseCaseProvider.get());
    return instance;
  }
}
