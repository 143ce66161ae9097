/*
 * Builds ScoreEventChallengeManager instances by holding one Provider per constructor argument and
 * resolving all of them each time an instance is requested. The static create method and the
 * constructor only store the providers, so no dependency is touched until get() runs. get() then
 * calls every provider in a fixed order, and that order must line up with the parameter order of
 * the ScoreEventChallengeManager constructor. Nothing is cached here, so each get() yields a fresh
 * manager and asks every provider again. Whether the arguments themselves are shared between
 * managers depends only on what each provider returns.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.ui.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the graph can obtain a ScoreEventChallengeManager through a
 * plain get() call like any other Provider.
 */
public final class ScoreEventChallengeManager_Factory implements Factory<ScoreEventChallengeManager> {
  /**
   * Providers are stored rather than resolved values so that resolution waits until get(). Storing
   * the resolved objects here would fix them at the moment the factory is built.
   */
  private final Provider<Words2Application> words2Application;

  private final Provider<ChallengeRepository> challengeRepository;

  private final Provider<Words2ZoomController> zoomController;

  private final Provider<EconomyManager> economyManager;

  private final Provider<EconomyEOSConfig> economyEosConfig;

  private final Provider<EventChallengeConfig> eventChallengeConfig;

  private final Provider<ImageLoaderManager> imageLoaderManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactory;

  private final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactory;

  private final Provider<ChallengeManager> challengeManager;

  private final Provider<EventBus> eventBus;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelper;

  private final Provider<PopupManager> popupManager;

  private final Provider<Words2UserCenter> userCenter;

  /**
   * Holds a Provider of ServerTimeProvider, not a time value, so the manager receives the
   * ServerTimeProvider instance itself.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<InventoryManager> inventoryManager;

  private final Provider<ClaimableManager> claimableManager;

  private final Provider<W2BadgeEOSConfig> badgeEosConfig;

  private final Provider<MysteryBoxRepository> mysteryBoxRepository;

  private final Provider<EventInlineEOSConfig> inlineEosConfig;

  private final Provider<Words2InstallTracker> installTracker;

  /**
   * Only copies references. Parameter names mostly carry a Provider suffix that the fields drop,
   * so each assignment pairs them by position; for example economyEOSConfigProvider goes to
   * economyEosConfig.
   */
  public ScoreEventChallengeManager_Factory(Provider<Words2Application> words2Application,
      Provider<ChallengeRepository> challengeRepository,
      Provider<Words2ZoomController> zoomController,
      Provider<EconomyManager> economyManager,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      Provider<Words2InstallTracker> words2InstallTrackerProvider) {
    this.words2Application = words2Application;
    this.challengeRepository = challengeRepository;
    this.zoomController = zoomController;
    this.economyManager = economyManager;
    this.economyEosConfig = economyEOSConfigProvider;
    this.eventChallengeConfig = eventChallengeConfigProvider;
    this.imageLoaderManager = imageLoaderManagerProvider;
    this.exceptionLogger = exceptionLoggerProvider;
    this.webViewNavigatorFactory = webViewNavigatorFactoryProvider;
    this.rewardDialogNavigatorFactory = rewardDialogNavigatorFactoryProvider;
    this.challengeManager = challengeManagerProvider;
    this.eventBus = eventBusProvider;
    this.taxonomyHelper = taxonomyHelperProvider;
    this.popupManager = popupManagerProvider;
    this.userCenter = userCenterProvider;
    // The parameter has the same name as the field, so the this. prefix is what makes this write
    // the field instead of assigning the parameter to itself.
    this.serverTimeProvider = serverTimeProvider;
    this.inventoryManager = inventoryManagerProvider;
    this.claimableManager = claimableManagerProvider;
    this.badgeEosConfig = badgeEOSConfigProvider;
    this.mysteryBoxRepository = mysteryBoxRepositoryProvider;
    this.inlineEosConfig = inlineEOSConfigProvider;
    this.installTracker = words2InstallTrackerProvider;
  }

  /**
   * Each call resolves all twenty-two providers one after another and passes the results straight
   * into the constructor. If any provider throws, no manager is created and the exception reaches
   * the caller.
   */
  @Override
  public ScoreEventChallengeManager get() {
    // Argument order follows the field order declared above. Every argument has a distinct type,
    // so a swap fails to compile. A new ScoreEventChallengeManager constructor parameter needs a
    // field, a constructor parameter and a create parameter here, each in the matching position.
    return new ScoreEventChallengeManager(
        words2Application.get(), 
        challengeRepository.get(), 
        zoomController.get(), 
        economyManager.get(), 
        economyEosConfig.get(), 
        eventChallengeConfig.get(), 
        imageLoaderManager.get(), 
        exceptionLogger.get(), 
        webViewNavigatorFactory.get(), 
        rewardDialogNavigatorFactory.get(), 
        challengeManager.get(), 
        eventBus.get(), 
        taxonomyHelper.get(), 
        popupManager.get(), 
        userCenter.get(), 
        serverTimeProvider.get(), 
        inventoryManager.get(), 
        claimableManager.get(), 
        badgeEosConfig.get(), 
        mysteryBoxRepository.get(), 
        inlineEosConfig.get(), 
        installTracker.get());
  }

  /**
   * Static entry point for obtaining the factory. It returns the Factory interface so callers
   * never depend on this concrete class, and it resolves none of the providers.
   */
  public static Factory<ScoreEventChallengeManager> create(
      Provider<Words2Application> words2Application,
      Provider<ChallengeRepository> challengeRepository,
      Provider<Words2ZoomController> zoomController,
      Provider<EconomyManager> economyManager,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      Provider<Words2InstallTracker> words2InstallTrackerProvider) {
    // Delegates to the constructor with the arguments in the same order, so the two signatures
    // must be kept in step.
    return new ScoreEventChallengeManager_Factory(
        words2Application, 
        challengeRepository, 
        zoomController, 
        economyManager, 
        economyEOSConfigProvider, 
        eventChallengeConfigProvider, 
        imageLoaderManagerProvider, 
        exceptionLoggerProvider, 
        webViewNavigatorFactoryProvider, 
        rewardDialogNavigatorFactoryProvider, 
        challengeManagerProvider, 
        eventBusProvider, 
        taxonomyHelperProvider, 
        popupManagerProvider, 
        userCenterProvider, 
        serverTimeProvider, 
        inventoryManagerProvider, 
        claimableManagerProvider, 
        badgeEOSConfigProvider, 
        mysteryBoxRepositoryProvider, 
        inlineEOSConfigProvider, 
        words2InstallTrackerProvider);
  }
}
