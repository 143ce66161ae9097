/*
 * Assembles a W3MatchOfTheDayRewardNavigator from an activity the caller supplies plus nine
 * injected dependencies. These are the application, the match of the day, economy and React Native
 * configs, match of the day taxonomy, the reward type use case, the match of the day and mystery
 * box managers, and the claimable mystery box navigator factory. The factory holds only providers
 * and resolves every one of them on each create call, forwarding them in the navigator
 * constructor's order. The built navigator receives both the activity and the application object.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3MatchOfTheDayRewardNavigator for the arguments the caller gives; the other
 * dependencies are taken from their providers on every create call.
 */
public final class W3MatchOfTheDayRewardNavigatorFactory {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  private final Provider<W3MatchOfTheDayManager> managerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * Forwarded as a factory, so no claimable mystery box navigator is built at the same time as
   * this navigator.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  /**
   * The constructor and create list the providers in the same order. MatchOfTheDayEOSConfig,
   * EconomyEOSConfig and ReactNativeEOSConfig are distinct types, so mixing them up fails to
   * compile.
   */
  @Inject
  public W3MatchOfTheDayRewardNavigatorFactory(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<W3MatchOfTheDayManager> managerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.matchOfTheDayConfigProvider = matchOfTheDayConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.reactNativeConfigProvider = reactNativeConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.managerProvider = managerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimableMysteryBoxNavigatorFactoryProvider = claimableMysteryBoxNavigatorFactoryProvider;
  }

  /**
   * Returns a new navigator on every call. Because get is called afresh each time, whether its
   * dependencies are shared with earlier navigators depends on each binding's scope.
   */
  public W3MatchOfTheDayRewardNavigator create(Words2UXBaseActivity activity) {
    return new W3MatchOfTheDayRewardNavigator(
        activity,
        applicationProvider.get(),
        matchOfTheDayConfigProvider.get(),
        taxonomyHelperProvider.get(),
        economyConfigProvider.get(),
        reactNativeConfigProvider.get(),
        rewardTypeUseCaseProvider.get(),
        managerProvider.get(),
        mysteryBoxManagerProvider.get(),
        claimableMysteryBoxNavigatorFactoryProvider.get());
  }
}
