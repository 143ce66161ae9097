/*
 * Supplies BundleManager to Dagger from six providers: inventory, the event bus, the economy
 * repository, the bundle and economy configs, and ads. get asks each provider once per call and
 * passes the six values to the constructor in the order the fields are declared.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BundleManager on every get(); a scoped component keeps one.
 */
public final class BundleManager_Factory implements Factory<BundleManager> {
  /**
   * The field order mirrors the constructor's parameter order, and get relies on it. All six types
   * differ, so passing them in the wrong order fails to compile rather than swapping values.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<BundleEOSConfig> bundleEOSConfigProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public BundleManager_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<BundleEOSConfig> bundleEOSConfigProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<AdsManager> adsManagerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.bundleEOSConfigProvider = bundleEOSConfigProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public BundleManager get() {
    // Providers are called left to right, so any work done while creating these dependencies
    // happens in this order.
    return new BundleManager(inventoryManagerProvider.get(), eventBusProvider.get(), economyRepositoryProvider.get(), bundleEOSConfigProvider.get(), economyEOSConfigProvider.get(), adsManagerProvider.get());
  }

  public static Factory<BundleManager> create(Provider<InventoryManager> inventoryManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<BundleEOSConfig> bundleEOSConfigProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<AdsManager> adsManagerProvider) {
    // Each call to create builds a new factory; only get constructs managers.
    return new BundleManager_Factory(inventoryManagerProvider, eventBusProvider, economyRepositoryProvider, bundleEOSConfigProvider, economyEOSConfigProvider, adsManagerProvider);
  }
}
