/*
 * Builds ChallengeManager instances for the Dagger graph from one provider per constructor
 * dependency. Providers are stored at construction and read only when get is called, so each
 * dependency is resolved at that point.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can call get without knowing the constructor's
 * parameters.
 */
public final class ChallengeManager_Factory implements Factory<ChallengeManager> {
  /**
   * Each provider field matches one ChallengeManager constructor parameter. They are kept in the
   * same order the constructor takes them.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  public ChallengeManager_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces in get.
    assert challengeRepositoryProvider != null;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public ChallengeManager get() {
    return new ChallengeManager(
        challengeRepositoryProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        zoomControllerProvider.get(),
        featureManagerProvider.get(),
        economyManagerProvider.get(),
        inventoryManagerProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the same providers, equivalent to calling
   * the constructor.
   */
  public static Factory<ChallengeManager> create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    return new ChallengeManager_Factory(challengeRepositoryProvider, eventBusProvider, trackHelperProvider, zoomControllerProvider, featureManagerProvider, economyManagerProvider, inventoryManagerProvider);
  }
}
