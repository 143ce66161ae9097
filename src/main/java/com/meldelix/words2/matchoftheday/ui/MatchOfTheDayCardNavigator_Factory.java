/*
 * Supplies MatchOfTheDayCardNavigator instances to Dagger through the navigator's @Inject
 * constructor. Unlike the AutoFactory route, the activity also comes from a Provider, so this path
 * needs Words2UXBaseActivity bound in the graph. Each get call resolves all nine Providers and
 * builds a new navigator with them.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayCardNavigator_Factory implements Factory<MatchOfTheDayCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  /**
   * Stores the nine Providers without calling any of them; resolution waits until get.
   */
  public MatchOfTheDayCardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {  
    this.activityProvider = activityProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public MatchOfTheDayCardNavigator get() {  
    // Providers are resolved in constructor parameter order, activity first; nothing is cached
    // here, so each call yields a distinct navigator, and whether its dependencies are shared
    // between calls depends on how each Provider is scoped.
    return new MatchOfTheDayCardNavigator(activityProvider.get(), words2ApplicationProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), matchOfTheDayManagerProvider.get(), taxonomyHelperProvider.get(), createGameNavigatorFactoryProvider.get(), theirProfileNavigatorFactoryProvider.get(), userStatsManagerProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it takes the same nine Providers in the
   * same order and resolves none of them.
   */
  public static Factory<MatchOfTheDayCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {  
    return new MatchOfTheDayCardNavigator_Factory(activityProvider, words2ApplicationProvider, eventBusProvider, eosConfigProvider, matchOfTheDayManagerProvider, taxonomyHelperProvider, createGameNavigatorFactoryProvider, theirProfileNavigatorFactoryProvider, userStatsManagerProvider);
  }
}
