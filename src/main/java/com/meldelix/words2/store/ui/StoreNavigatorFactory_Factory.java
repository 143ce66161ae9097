/*
 * Builds StoreNavigatorFactory from five providers, one per @Provided dependency of
 * StoreNavigator. It passes the providers themselves, not their values, into the
 * StoreNavigatorFactory constructor, so no dependency is resolved in this class.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.domain.BundleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The constructor, create and the call in get() all take the same five providers in the same
 * order, which must match the StoreNavigatorFactory constructor.
 */
public final class StoreNavigatorFactory_Factory implements Factory<StoreNavigatorFactory> {
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  public StoreNavigatorFactory_Factory(Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<BundleManager> bundleManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
  }

  @Override
  public StoreNavigatorFactory get() {
    // Each call builds a new StoreNavigatorFactory; nothing is cached here.
    return new StoreNavigatorFactory(economyEOSConfigProvider, bundleManagerProvider, eventBusProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider);
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<StoreNavigatorFactory> create(
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<BundleManager> bundleManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
    return new StoreNavigatorFactory_Factory(economyEOSConfigProvider, bundleManagerProvider, eventBusProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider);
  }
}
