/*
 * Dagger factory for W3ScoreEventChallengeManager. It keeps one Provider per dependency, and get()
 * asks each provider for a value and passes the values to the manager's constructor in that
 * constructor's parameter order. The taxonomy helper provider is read twice per get(), once for
 * the base helper and once for the manager's own helper. Every get() call constructs a new
 * manager, so any single-instance behavior has to come from whatever holds this factory.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.EventInlineEOSConfig;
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
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventRewardsDialogPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers can use it wherever a Provider of the manager is
 * expected.
 */
public final class W3ScoreEventChallengeManager_Factory implements Factory<W3ScoreEventChallengeManager> {
  /**
   * Each provider field is final and set once in the constructor, so a different dependency needs
   * a new factory.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  /**
   * Sits between the economy config and event challenge config providers, matching where the
   * custom tile config appears in the manager constructor.
   */
  private final Provider<CustomTileEOSConfig> customTileConfigProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Also supplies the manager's separate taxonomy helper parameter, since no other provider of
   * that type is declared here.
   */
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  /**
   * Supplies the rewards dialog presenter factory, which the manager keeps for itself instead of
   * passing it to its base class.
   */
  private final Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider;

  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;

  private final Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider;

  private final Provider<EventInlineEOSConfig> inlineEOSConfigProvider;

  /**
   * Supplies the mystery box manager that receives the special-reward handler in onPostInitialize.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * Last provider, matching the manager's last constructor parameter.
   */
  private final Provider<Words2InstallTracker> installTrackerProvider;

  /**
   * Takes the providers in the same order as create and stores them without calling get, so no
   * dependency is built until get() runs.
   */
  public W3ScoreEventChallengeManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // Plain assignments only. A null provider is accepted here and fails only when get()
    // dereferences it.
    this.applicationProvider = applicationProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.customTileConfigProvider = customTileConfigProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    this.rewardDialogNavigatorFactoryProvider = rewardDialogNavigatorFactoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.rewardsDialogPresenterFactoryProvider = rewardsDialogPresenterFactoryProvider;
    this.badgeEOSConfigProvider = badgeEOSConfigProvider;
    this.mysteryBoxRepositoryProvider = mysteryBoxRepositoryProvider;
    this.inlineEOSConfigProvider = inlineEOSConfigProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.installTrackerProvider = installTrackerProvider;
  }

  /**
   * Resolves every provider again on each call. Whether those values are shared or new depends on
   * each provider, not on this factory.
   */
  @Override
  public W3ScoreEventChallengeManager get() {
    // The argument order must match the manager constructor exactly. Several parameters share a
    // type, such as the two taxonomy helpers, so a swapped pair would still compile. The taxonomy
    // helper provider appears a second time near the end, for the manager's own helper.
    return new W3ScoreEventChallengeManager(
        applicationProvider.get(),
        challengeRepositoryProvider.get(),
        zoomControllerProvider.get(),
        economyManagerProvider.get(),
        economyConfigProvider.get(),
        customTileConfigProvider.get(),
        eventChallengeConfigProvider.get(),
        imageLoaderManagerProvider.get(),
        exceptionLoggerProvider.get(),
        webViewNavigatorFactoryProvider.get(),
        rewardDialogNavigatorFactoryProvider.get(),
        challengeManagerProvider.get(),
        eventBusProvider.get(),
        taxonomyHelperProvider.get(),
        popupManagerProvider.get(),
        userCenterProvider.get(),
        serverTimeProvider.get(),
        inventoryManagerProvider.get(),
        claimableManagerProvider.get(),
        rewardsDialogPresenterFactoryProvider.get(),
        badgeEOSConfigProvider.get(),
        mysteryBoxRepositoryProvider.get(),
        inlineEOSConfigProvider.get(),
        mysteryBoxManagerProvider.get(),
        taxonomyHelperProvider.get(),
        installTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It keeps no cache, so each
   * call yields a separate factory.
   */
  public static Factory<W3ScoreEventChallengeManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<CustomTileEOSConfig> customTileConfigProvider,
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
      Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider,
      Provider<W2BadgeEOSConfig> badgeEOSConfigProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<EventInlineEOSConfig> inlineEOSConfigProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<Words2InstallTracker> installTrackerProvider) {
    // Passes the providers by position, so the parameter list here, the constructor and the fields
    // must stay in one order.
    return new W3ScoreEventChallengeManager_Factory(
        applicationProvider,
        challengeRepositoryProvider,
        zoomControllerProvider,
        economyManagerProvider,
        economyConfigProvider,
        customTileConfigProvider,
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
        rewardsDialogPresenterFactoryProvider,
        badgeEOSConfigProvider,
        mysteryBoxRepositoryProvider,
        inlineEOSConfigProvider,
        mysteryBoxManagerProvider,
        installTrackerProvider);
  }
}
