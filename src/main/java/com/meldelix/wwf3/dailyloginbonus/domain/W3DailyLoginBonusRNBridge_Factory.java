/*
 * Dagger factory that builds W3DailyLoginBonusRNBridge from six providers, one for each
 * constructor argument. create wraps the providers in a factory, and get pulls one value from each
 * provider in constructor order to build a new bridge.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, so no dependency is resolved until get is called.
 */
public final class W3DailyLoginBonusRNBridge_Factory implements Factory<W3DailyLoginBonusRNBridge> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The providers are stored as given, with no null checks, so a missing provider only fails later
   * when get calls it.
   */
  public W3DailyLoginBonusRNBridge_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3DailyLoginBonusRNBridge get() {
    // Each call builds a new bridge with fresh provider values, and the argument order must match
    // the bridge constructor exactly.
    return new W3DailyLoginBonusRNBridge(
        applicationProvider.get(),
        watchToEarnManagerProvider.get(),
        inventoryManagerProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        rnHelperProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory, so callers depend only on its
   * get method.
   */
  public static Factory<W3DailyLoginBonusRNBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GrantableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DailyLoginBonusRNBridge_Factory(applicationProvider, watchToEarnManagerProvider, inventoryManagerProvider, mysteryBoxNavigatorFactoryProvider, rnHelperProvider, exceptionLoggerProvider);
  }
}
