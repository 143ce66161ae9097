/*
 * Builds ChallengeManager instances from nine providers: the challenge repository, the event bus,
 * tracking, zoom, features, economy config, inventory, the user centre and server time. create()
 * wraps the providers in a factory. Each get() draws one value from every provider, in constructor
 * order, and passes them to a new manager. newChallengeManager does the same with values the
 * caller already holds. The factory holds nothing besides the providers, so the argument order in
 * get(), create() and newChallengeManager must keep matching the manager's constructor.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new ChallengeManager from the providers' current values; the
 * component scopes it.
 */
public final class ChallengeManager_Factory implements Factory<ChallengeManager> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * Supplies the server time provider, the last constructor argument.
   */
  private final Provider<ServerTimeProvider> stpProvider;

  public ChallengeManager_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> stpProvider) {  
    // Storing the providers resolves none of them; resolution happens only in get(), so the
    // manager's dependencies may still be under construction when this factory is made.
    this.challengeRepositoryProvider = challengeRepositoryProvider;  
    this.eventBusProvider = eventBusProvider;  
    this.zTrackHelperProvider = zTrackHelperProvider;  
    this.zoomControllerProvider = zoomControllerProvider;  
    this.featureManagerProvider = featureManagerProvider;  
    this.economyEOSConfigProvider = economyEOSConfigProvider;  
    this.inventoryManagerProvider = inventoryManagerProvider;  
    this.userCenterProvider = userCenterProvider;  
    this.stpProvider = stpProvider;  
  }

  @Override
  public final ChallengeManager get() {  
    // Each call resolves all nine providers; an unscoped provider yields a fresh dependency for
    // every manager, while a scoped one hands every manager the same instance.
    return new ChallengeManager(challengeRepositoryProvider.get(), eventBusProvider.get(), zTrackHelperProvider.get(), zoomControllerProvider.get(), featureManagerProvider.get(), economyEOSConfigProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get(), stpProvider.get());  }

  public static Factory<ChallengeManager> create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> stpProvider) {  
    // Static factory method with the same effect as the public constructor.
    return new ChallengeManager_Factory(challengeRepositoryProvider, eventBusProvider, zTrackHelperProvider, zoomControllerProvider, featureManagerProvider, economyEOSConfigProvider, inventoryManagerProvider, userCenterProvider, stpProvider);  }

  /** Proxies {@link ChallengeManager#ChallengeManager(ChallengeRepository, EventBus, Words2ZTrackHelper, Words2ZoomController, IFeatureManager, EconomyEOSConfig, InventoryManager, Words2UserCenter, ServerTimeProvider)}. */
  public static ChallengeManager newChallengeManager(
      ChallengeRepository challengeRepository,
      EventBus eventBus,
      Words2ZTrackHelper zTrackHelper,
      Words2ZoomController zoomController,
      IFeatureManager featureManager,
      EconomyEOSConfig economyEOSConfig,
      InventoryManager inventoryManager,
      Words2UserCenter userCenter,
      ServerTimeProvider stp) {  
    // Direct construction without providers, for callers holding every dependency; the argument
    // order mirrors get().
    return new ChallengeManager(challengeRepository, eventBus, zTrackHelper, zoomController, featureManager, economyEOSConfig, inventoryManager, userCenter, stp);  }
}
