/*
 * Builds StoreNavigator instances for dependency injection. It keeps one Provider for each of the
 * navigator's six constructor dependencies and asks every provider for its value only when get()
 * is called. The static create method is a shortcut that wraps the same six providers in a new
 * factory.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.domain.BundleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreNavigator_Factory implements Factory<StoreNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public StoreNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
  }

  @Override
  public StoreNavigator get() {
    // Each call builds a new StoreNavigator from whatever the providers return at that moment. The
    // arguments must stay in the same order as the StoreNavigator constructor's parameters.
    return new StoreNavigator(activityProvider.get(), economyEOSConfigProvider.get(), bundleManagerProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorFactoryProvider.get());
  }

  /**
   * Does the same as the constructor but returns the result typed as Factory, so callers depend
   * only on the interface.
   */
  public static Factory<StoreNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<BundleManager> bundleManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
    return new StoreNavigator_Factory(activityProvider, economyEOSConfigProvider, bundleManagerProvider, eventBusProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider);
  }
}
