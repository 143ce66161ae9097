/*
 * Builds StoreNavigator objects. The injected providers supply the config, bundle, event bus,
 * connectivity and offline-dialog dependencies, and create adds the one value that differs per
 * navigator, which is the hosting activity.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.domain.BundleManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StoreNavigator instances from injected providers plus the values the caller passes to create.
 */
public final class StoreNavigatorFactory {
  /**
   * The factory holds providers rather than instances, so nothing is built when it is injected.
   * Each dependency is resolved only when create runs.
   */
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  @Inject
  public StoreNavigatorFactory(
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
    this.economyConfigProvider = economyConfigProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
  }

  public StoreNavigator create(Words2UXBaseActivity activity) {
    // Every call asks each provider again, so whether two navigators share a dependency depends on
    // how that type is bound. The arguments follow the StoreNavigator constructor's order.
    return new StoreNavigator(activity, economyConfigProvider.get(), bundleManagerProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorFactoryProvider.get());
  }
}
