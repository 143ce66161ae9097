/*
 * Builds DailyDripManager instances for Dagger by holding one Provider per constructor dependency
 * and asking each one for a value on every get() call. The static create() method wraps the same
 * ten providers in a new factory, so callers can use the public constructor or create(); both
 * routes store the providers unchanged. get() itself never caches, so whether the resulting
 * manager is shared or rebuilt per request depends on how the component that owns this factory
 * scopes it.
 */
package com.meldelix.words2.dailydrip.domain;

import android.content.Context;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripManager_Factory implements Factory<DailyDripManager> {
  /**
   * Each provider field is final and set once by the constructor; none is checked for null here,
   * so a null provider only surfaces when get() calls it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public DailyDripManager_Factory(
      Provider<Context> contextProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.configManagerProvider = configManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Resolves the ten providers in constructor-parameter order and passes the results by position,
   * so the order here must stay aligned with the DailyDripManager constructor signature whenever a
   * dependency is added or removed.
   */
  @Override
  public DailyDripManager get() {
    return new DailyDripManager(
        contextProvider.get(),
        economyRepositoryProvider.get(),
        economyEOSConfigProvider.get(),
        inventoryRepositoryProvider.get(),
        inventoryManagerProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        currencyTaxonomyHelperProvider.get(),
        configManagerProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory<DailyDripManager>; it only calls
   * the constructor, so no provider is resolved until get() runs.
   */
  public static Factory<DailyDripManager> create(
      Provider<Context> contextProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyDripManager_Factory(
        contextProvider,
        economyRepositoryProvider,
        economyEOSConfigProvider,
        inventoryRepositoryProvider,
        inventoryManagerProvider,
        userCenterProvider,
        eventBusProvider,
        currencyTaxonomyHelperProvider,
        configManagerProvider,
        exceptionLoggerProvider);
  }
}
