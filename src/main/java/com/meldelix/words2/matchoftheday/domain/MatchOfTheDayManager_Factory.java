/*
 * Supplies MatchOfTheDayManager instances to Dagger. It holds one javax.inject Provider per
 * constructor dependency, and on each get() it asks every provider for a value and passes the
 * values to the constructor in its declared order.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.stats.domain.StatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds nothing but the providers and does no caching. Each get() builds a new manager, which also
 * registers another event handler and reruns the stale-move reset in its constructor.
 */
public final class MatchOfTheDayManager_Factory implements Factory<MatchOfTheDayManager> {
  /**
   * Providers are resolved lazily: none is called before get().
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<MatchOfTheDayRepository> repositoryProvider;

  private final Provider<StatsManager> statsManagerProvider;

  /**
   * Only stores the providers; nothing is fetched at construction.
   */
  public MatchOfTheDayManager_Factory(
      Provider<Words2Application> appProvider,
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
      Provider<StatsManager> statsManagerProvider) {
    this.appProvider = appProvider;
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
    this.statsManagerProvider = statsManagerProvider;
  }

  @Override
  public MatchOfTheDayManager get() {
    // Arguments go in the constructor's order, from app through statsManager. Every parameter has
    // a distinct type, so a misordering fails to compile instead of mixing values.
    return new MatchOfTheDayManager(
        appProvider.get(),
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
        statsManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, but returned as the Factory interface so callers depend only on
   * get().
   */
  public static Factory<MatchOfTheDayManager> create(
      Provider<Words2Application> appProvider,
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
      Provider<StatsManager> statsManagerProvider) {
    return new MatchOfTheDayManager_Factory(
        appProvider,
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
        statsManagerProvider);
  }
}
