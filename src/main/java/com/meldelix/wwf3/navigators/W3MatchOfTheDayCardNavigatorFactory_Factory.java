/*
 * Dagger factory for the AutoFactory-generated W3MatchOfTheDayCardNavigatorFactory. It keeps one
 * provider for each @Provided dependency of the card navigator and passes the providers,
 * unresolved, to the generated factory, which resolves them when it creates a navigator for a
 * given activity. The activity has no provider here because it is the navigator's only parameter
 * not marked @Provided.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayCardNavigatorFactory_Factory implements Factory<W3MatchOfTheDayCardNavigatorFactory> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private final Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  /**
   * Reward-type use case that the card dialog receives.
   */
  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase>
      getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;

  /**
   * These two providers yield factories, not navigators; the card navigator later calls them with
   * its activity.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory>
      createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public W3MatchOfTheDayCardNavigatorFactory_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase>
          getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.matchOfTheDayEOSConfigProvider = matchOfTheDayEOSConfigProvider;
    this.w3MatchOfTheDayManagerProvider = w3MatchOfTheDayManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider = getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;
    this.createGameAgainstUserNavigatorFactoryProvider = createGameAgainstUserNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
  }

  /**
   * Passes the providers positionally; all seven types differ, so a wrong order fails to compile.
   * A new generated factory is returned on every call.
   */
  @Override
  public W3MatchOfTheDayCardNavigatorFactory get() {
    return new W3MatchOfTheDayCardNavigatorFactory(
      eventBusProvider,
      matchOfTheDayEOSConfigProvider,
      w3MatchOfTheDayManagerProvider,
      economyEOSConfigProvider,
      getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      createGameAgainstUserNavigatorFactoryProvider,
      theirProfileNavigatorFactoryProvider);
  }

  /**
   * Static shortcut that only wraps the providers in a new instance.
   */
  public static Factory<W3MatchOfTheDayCardNavigatorFactory> create(
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase>
          getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider) {
    return new W3MatchOfTheDayCardNavigatorFactory_Factory(
      eventBusProvider,
      matchOfTheDayEOSConfigProvider,
      w3MatchOfTheDayManagerProvider,
      economyEOSConfigProvider,
      getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
      createGameAgainstUserNavigatorFactoryProvider,
      theirProfileNavigatorFactoryProvider);
  }
}
