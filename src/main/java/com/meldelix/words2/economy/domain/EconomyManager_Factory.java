/*
 * Builds EconomyManager for dependency injection: it keeps one Provider for each constructor
 * argument and, on each get, asks every provider for an instance and passes them in the
 * constructor's order. get itself caches nothing, so each call constructs a new EconomyManager.
 * create is a static shortcut that wraps the given providers in a new factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyManager_Factory implements Factory<EconomyManager> {
  /**
   * One provider field exists for each EconomyManager constructor parameter. Each provider is read
   * only when get runs.
   */
  private final Provider<EconomyRepository> repositoryProvider;
  private final Provider<EconomyEOSConfig> eosConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<DependencyProtocol> dependencyProtocolProvider;
  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  /**
   * Only stores the providers. No dependency is created until get is called.
   */
  public EconomyManager_Factory(
      Provider<EconomyRepository> repositoryProvider,
      Provider<EconomyEOSConfig> eosConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
  }

  @Override
  public EconomyManager get() {
    // The arguments follow the EconomyManager constructor's parameter order. All eleven types are
    // distinct, so a swapped pair fails to compile instead of wiring the wrong object.
    return new EconomyManager(
        repositoryProvider.get(),
        eosConfigProvider.get(),
        inventoryManagerProvider.get(),
        bundleManagerProvider.get(),
        googlePlayManagerProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        dependencyManagerProvider.get(),
        dependencyProtocolProvider.get(),
        customTilesRepositoryProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the resulting
   * factory.
   */
  public static Factory<EconomyManager> create(
      Provider<EconomyRepository> repositoryProvider,
      Provider<EconomyEOSConfig> eosConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider) {
    return new EconomyManager_Factory(
        repositoryProvider,
        eosConfigProvider,
        inventoryManagerProvider,
        bundleManagerProvider,
        googlePlayManagerProvider,
        userCenterProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        dependencyManagerProvider,
        dependencyProtocolProvider,
        customTilesRepositoryProvider);
  }
}
