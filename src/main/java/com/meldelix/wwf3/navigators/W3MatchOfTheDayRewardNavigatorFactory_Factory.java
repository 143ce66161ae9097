/*
 * Builds W3MatchOfTheDayRewardNavigatorFactory for injection. Unlike a factory that resolves its
 * dependencies in get(), it passes the nine Provider objects themselves through, so building the
 * navigator factory resolves nothing. Resolution is left to the navigator factory, at whatever
 * point it uses the providers. The constructor and create are equivalent, and each get() returns a
 * new navigator factory that shares the same provider instances.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayRewardNavigatorFactory_Factory implements Factory<W3MatchOfTheDayRewardNavigatorFactory> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  private final Provider<W3MatchOfTheDayManager> managerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;

  public W3MatchOfTheDayRewardNavigatorFactory_Factory(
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

  @Override
  public W3MatchOfTheDayRewardNavigatorFactory get() {
    // Providers are passed as they are, not their values, so no dependency is constructed when the
    // navigator factory is built. The argument order is the same as the field order above.
    return new W3MatchOfTheDayRewardNavigatorFactory(
        applicationProvider,
        matchOfTheDayConfigProvider,
        taxonomyHelperProvider,
        economyConfigProvider,
        reactNativeConfigProvider,
        rewardTypeUseCaseProvider,
        managerProvider,
        mysteryBoxManagerProvider,
        claimableMysteryBoxNavigatorFactoryProvider);
  }

  /**
   * Static twin of the constructor that returns the Factory interface type. It adds no checks, so
   * a null provider is stored as given and fails only when something resolves it.
   */
  public static Factory<W3MatchOfTheDayRewardNavigatorFactory> create(
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<W3MatchOfTheDayManager> managerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider) {
    return new W3MatchOfTheDayRewardNavigatorFactory_Factory(
        applicationProvider,
        matchOfTheDayConfigProvider,
        taxonomyHelperProvider,
        economyConfigProvider,
        reactNativeConfigProvider,
        rewardTypeUseCaseProvider,
        managerProvider,
        mysteryBoxManagerProvider,
        claimableMysteryBoxNavigatorFactoryProvider);
  }
}
