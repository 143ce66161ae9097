/*
 * Supplies W3MatchOfTheDayCardNavigator instances for dependency injection. It holds one Provider
 * for each constructor argument and resolves all eight of them each time get() is called. The
 * constructor and the static create method only store the providers and resolve nothing, so
 * building the factory is cheap and the order in which dependencies are created is decided in
 * get(). Every get() returns a new navigator, so any sharing of its dependencies comes from how
 * the providers are scoped, not from this class.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayCardNavigator_Factory implements Factory<W3MatchOfTheDayCardNavigator> {
  /**
   * All eight provider fields are assigned once in the constructor and read only in get(). None is
   * null-checked, so a null provider fails with a NullPointerException on the first get() rather
   * than at construction.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;

  private final Provider<W3MatchOfTheDayManager> managerProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  public W3MatchOfTheDayCardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<W3MatchOfTheDayManager> managerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.matchOfTheDayConfigProvider = matchOfTheDayConfigProvider;
    this.managerProvider = managerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
  }

  @Override
  public W3MatchOfTheDayCardNavigator get() {
    // Arguments are positional and follow the navigator constructor's parameter order. Every
    // parameter type differs, so a mismatch fails compilation rather than silently swapping
    // values.
    return new W3MatchOfTheDayCardNavigator(
        activityProvider.get(),
        eventBusProvider.get(),
        matchOfTheDayConfigProvider.get(),
        managerProvider.get(),
        economyConfigProvider.get(),
        rewardTypeUseCaseProvider.get(),
        createGameNavigatorFactoryProvider.get(),
        theirProfileNavigatorFactoryProvider.get());
  }

  /**
   * Static twin of the constructor that returns the Factory interface type, so callers depend only
   * on Factory<W3MatchOfTheDayCardNavigator>.
   */
  public static Factory<W3MatchOfTheDayCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<W3MatchOfTheDayManager> managerProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    return new W3MatchOfTheDayCardNavigator_Factory(
        activityProvider,
        eventBusProvider,
        matchOfTheDayConfigProvider,
        managerProvider,
        economyConfigProvider,
        rewardTypeUseCaseProvider,
        createGameNavigatorFactoryProvider,
        theirProfileNavigatorFactoryProvider);
  }
}
