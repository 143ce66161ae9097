/*
 * Dagger factory gathering the eight collaborators of EconomyGooglePlayManager: the Google Play
 * and general economy repositories, the user centre, the Facebook manager, the event bus, the
 * exception logger, the install tracker and the inventory manager. Each get() resolves all eight
 * and constructs a manager; create() is the static route the component uses.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new EconomyGooglePlayManager on every get(); a scoped component keeps one.
 */
public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  /**
   * Both repositories are kept as separate providers; the Google Play one comes first, and that
   * order is repeated in the constructor, create() and get().
   */
  private final Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * Parameters are stored one to one; none is resolved here, so constructing the factory creates
   * no collaborator and that work waits for get().
   */
  public EconomyGooglePlayManager_Factory(Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2InstallTracker> installTrackerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    this.economyGooglePlayRepositoryProvider = economyGooglePlayRepositoryProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public EconomyGooglePlayManager get() {
    // Every provider is resolved again on each call, so any dependency bound without a scope is
    // built anew for each manager, while scoped ones are shared.
    return new EconomyGooglePlayManager(economyGooglePlayRepositoryProvider.get(), economyRepositoryProvider.get(), userCenterProvider.get(), facebookManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), installTrackerProvider.get(), inventoryManagerProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument; adding a dependency to the manager means
   * extending the fields, constructor, get() and this method in the same order.
   */
  public static Factory<EconomyGooglePlayManager> create(Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<InventoryManager> inventoryManagerProvider) {
    return new EconomyGooglePlayManager_Factory(economyGooglePlayRepositoryProvider, economyRepositoryProvider, userCenterProvider, facebookManagerProvider, eventBusProvider, exceptionLoggerProvider, installTrackerProvider, inventoryManagerProvider);
  }
}
