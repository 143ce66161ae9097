/*
 * Assembles a W3MatchOfTheDayCardNavigator for an activity the caller supplies. It passes the
 * navigator the event bus, the match of the day and economy configs, the match of the day manager,
 * the mystery box reward type use case and two navigator factories. Dependencies stay behind
 * providers until create, which resolves each one once per call and forwards it in the navigator
 * constructor's order.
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

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3MatchOfTheDayCardNavigator for the arguments the caller gives; the other
 * dependencies are taken from their providers on every create call.
 */
public final class W3MatchOfTheDayCardNavigatorFactory {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private final Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  /**
   * Only fetched and forwarded; this factory never runs the use case.
   */
  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider;

  /**
   * Forwarded as factories rather than navigators, so nothing for these two flows is built when
   * the card navigator is created.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  /**
   * Takes no activity, so one factory instance serves every create call, each with its own
   * activity.
   */
  @Inject
  public W3MatchOfTheDayCardNavigatorFactory(
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider,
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
   * Each call resolves all seven providers again and returns a new W3MatchOfTheDayCardNavigator;
   * nothing is cached.
   */
  public W3MatchOfTheDayCardNavigator create(Words2UXBaseActivity activity) {
    return new W3MatchOfTheDayCardNavigator(
        activity,
        eventBusProvider.get(),
        matchOfTheDayEOSConfigProvider.get(),
        w3MatchOfTheDayManagerProvider.get(),
        economyEOSConfigProvider.get(),
        getMatchOfTheDayMysteryBoxRewardTypeUseCaseProvider.get(),
        createGameAgainstUserNavigatorFactoryProvider.get(),
        theirProfileNavigatorFactoryProvider.get());
  }
}
