/*
 * Builds MatchOfTheDayEOSConfig for the dagger graph from six providers, one per constructor
 * parameter, and also offers a static method that takes ready-made instances. The constructor is
 * package-private, so classes outside this package cannot call it directly, while both methods
 * here can.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayEOSConfig_Factory implements Factory<MatchOfTheDayEOSConfig> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  public MatchOfTheDayEOSConfig_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    // The argument order (application, economy config, inventory, EOS manager, exception logger,
    // event bus) must match the constructor's, because get forwards the values by position.
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MatchOfTheDayEOSConfig get() {
    // Each get call fetches every dependency from its provider and builds a new config. The config
    // loads no optimization data until initialize runs.
    return new MatchOfTheDayEOSConfig(
        applicationProvider.get(),
        economyConfigProvider.get(),
        inventoryManagerProvider.get(),
        eosManagerProvider.get(),
        exceptionLoggerProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<MatchOfTheDayEOSConfig> create(
      Provider<Words2Application> applicationProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {
    // create only stores the providers; no dependency is requested until get is called.
    return new MatchOfTheDayEOSConfig_Factory(applicationProvider, economyConfigProvider, inventoryManagerProvider, eosManagerProvider, exceptionLoggerProvider, eventBusProvider);
  }

  /** Proxies to {@link MatchOfTheDayEOSConfig#MatchOfTheDayEOSConfig } */
  public static MatchOfTheDayEOSConfig newMatchOfTheDayEOSConfig(Words2Application application, EconomyEOSConfig economyConfig, InventoryManager inventoryManager, EOSManager eosManager, ExceptionLogger exceptionLogger, EventBus eventBus) {
    // Skips the providers: the caller passes the six dependencies directly, and each call returns
    // a new instance rather than a shared one.
    return new MatchOfTheDayEOSConfig(application, economyConfig, inventoryManager, eosManager, exceptionLogger, eventBus);
  }
}
