/*
 * A Dagger factory that builds a W3InventoryProtocol from ten dependency providers. The providers
 * are captured once, through the constructor or the static create method. Each get call then asks
 * each provider for a value and passes the values to a new W3InventoryProtocol. The factory keeps
 * no instance of its own, so every get returns a fresh protocol object; whether its dependencies
 * are shared depends only on how each provider is scoped.
 */
package com.meldelix.wwf3.inventory.ui;

import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3InventoryProtocol_Factory implements Factory<W3InventoryProtocol> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until get is called.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Only stores the ten providers; no provider is invoked here, so building the factory cannot
   * fail on a dependency.
   */
  public W3InventoryProtocol_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.useInventoryItemUseCaseProvider = useInventoryItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.twoButtonDialogNavigatorProvider = twoButtonDialogNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.getInventoryChangedNotificationUseCaseProvider = getInventoryChangedNotificationUseCaseProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public W3InventoryProtocol get() {
    // Calls every provider exactly once per get, left to right in constructor parameter order. If
    // any provider throws, the providers after it are not called and no protocol is returned.
    return new W3InventoryProtocol(inventoryManagerProvider.get(), useInventoryItemUseCaseProvider.get(), economyManagerProvider.get(), economyEOSConfigProvider.get(), purchaseFlowNavigatorProvider.get(), storeNavigatorProvider.get(), twoButtonDialogNavigatorProvider.get(), exceptionLoggerProvider.get(), getInventoryChangedNotificationUseCaseProvider.get(), gameCenterProvider.get());
  }

  /**
   * Equivalent to the public constructor, but typed as the Factory interface so callers depend
   * only on get.
   */
  public static Factory<W3InventoryProtocol> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<UseInventoryItemUseCase> useInventoryItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCaseProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new W3InventoryProtocol_Factory(inventoryManagerProvider, useInventoryItemUseCaseProvider, economyManagerProvider, economyEOSConfigProvider, purchaseFlowNavigatorProvider, storeNavigatorProvider, twoButtonDialogNavigatorProvider, exceptionLoggerProvider, getInventoryChangedNotificationUseCaseProvider, gameCenterProvider);
  }
}
