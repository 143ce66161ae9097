package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.watchtoearn.data.WatchToEarnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new manager on every get(); the component wraps this factory in DoubleCheck to keep
 * one.
 */
public final class WatchToEarnManager_Factory implements Factory<WatchToEarnManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<WatchToEarnEOSConfig> eosConfigProvider;

  private final Provider<WatchToEarnRepository> repositoryProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider;

  public WatchToEarnManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<WatchToEarnEOSConfig> eosConfigProvider,
      Provider<WatchToEarnRepository> repositoryProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public WatchToEarnManager get() {
    return new WatchToEarnManager(
        applicationProvider.get(),
        rnHelperProvider.get(),
        eosConfigProvider.get(),
        repositoryProvider.get(),
        economyManagerProvider.get(),
        inventoryManagerProvider.get(),
        claimableManagerProvider.get(),
        taxonomyHelperProvider.get());
  }

  public static Factory<WatchToEarnManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<WatchToEarnEOSConfig> eosConfigProvider,
      Provider<WatchToEarnRepository> repositoryProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<WatchToEarnTaxonomyHelper> taxonomyHelperProvider) {
    return new WatchToEarnManager_Factory(
        applicationProvider,
        rnHelperProvider,
        eosConfigProvider,
        repositoryProvider,
        economyManagerProvider,
        inventoryManagerProvider,
        claimableManagerProvider,
        taxonomyHelperProvider);
  }
}
