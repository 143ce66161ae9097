/*
 * Supplies W3MatchOfTheDayManager instances for dependency injection from seventeen Providers, one
 * for each constructor parameter. The constructor and create() only capture the providers. get()
 * is the step that resolves every provider and calls the manager's constructor with the results in
 * its declared parameter order. Twelve of those values go on to the parent MatchOfTheDayManager.
 * The other five (user center, claimable manager, the two navigator factories and the inventory
 * refresh use case) are kept by the subclass.
 */
package com.meldelix.wwf3.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayRewardNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayManager_Factory implements Factory<W3MatchOfTheDayManager> {
  /**
   * Supplies the application object that the manager later uses to reach the current activity when
   * it shows the reward dialog.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the config whose reward-move count decides when stageMoveSubmitted shows rewards.
   */
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Supplies the GameCenter that displayRewards uses to look up the current game and its opponent.
   */
  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Its value is passed in the matchOfTheDayRepository position; the field name differs from the
   * constructor parameter, but the position is what binds them.
   */
  private final Provider<MatchOfTheDayRepository> repositoryProvider;

  /**
   * Passed between the repository and the stats manager, which is where the subclass constructor
   * expects it, although the parent constructor never receives it.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<StatsManager> statsManagerProvider;

  /**
   * Needed at construction time, because the manager subscribes to this manager's received and
   * claimed streams inside its own constructor.
   */
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  /**
   * Supplies the navigator factory whose create(activity).execute(user) opens the reward dialog.
   */
  private final Provider<W3MatchOfTheDayRewardNavigatorFactory> rewardNavigatorFactoryProvider;

  /**
   * Last in every list here, matching the final constructor parameter that stageMoveSubmitted uses
   * to refresh inventory.
   */
  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;

  public W3MatchOfTheDayManager_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<W3MatchOfTheDayRewardNavigatorFactory> rewardNavigatorFactoryProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider) {
    // Only stores the providers; none is called here, so no dependency is created until get()
    // runs.
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.statsManagerProvider = statsManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    this.rewardNavigatorFactoryProvider = rewardNavigatorFactoryProvider;
    this.refreshInventoryItemsUseCaseProvider = refreshInventoryItemsUseCaseProvider;
  }

  @Override
  public W3MatchOfTheDayManager get() {
    // Each call builds a new manager, and that manager opens its claimable subscriptions at once.
    // Two calls without scoping therefore give two managers, each tracking its own pending reward
    // id. Every provider's get() also runs once per call.
    return new W3MatchOfTheDayManager(
        applicationProvider.get(),
        exceptionLoggerProvider.get(),
        facebookManagerProvider.get(),
        connectivityManagerProvider.get(),
        discoverManagerProvider.get(),
        featuredUserManagerProvider.get(),
        eventBusProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        gameCenterProvider.get(),
        repositoryProvider.get(),
        userCenterProvider.get(),
        statsManagerProvider.get(),
        claimableManagerProvider.get(),
        mysteryBoxNavigatorFactoryProvider.get(),
        rewardNavigatorFactoryProvider.get(),
        refreshInventoryItemsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as the Factory interface;
   * the parameter order must match the constructor's, since the arguments are forwarded
   * positionally.
   */
  public static Factory<W3MatchOfTheDayManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<W3MatchOfTheDayRewardNavigatorFactory> rewardNavigatorFactoryProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider) {
    return new W3MatchOfTheDayManager_Factory(
        applicationProvider,
        exceptionLoggerProvider,
        facebookManagerProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        featuredUserManagerProvider,
        eventBusProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        gameCenterProvider,
        repositoryProvider,
        userCenterProvider,
        statsManagerProvider,
        claimableManagerProvider,
        mysteryBoxNavigatorFactoryProvider,
        rewardNavigatorFactoryProvider,
        refreshInventoryItemsUseCaseProvider);
  }
}
