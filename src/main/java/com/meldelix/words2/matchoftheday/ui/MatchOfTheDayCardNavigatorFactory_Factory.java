/*
 * Supplies MatchOfTheDayCardNavigatorFactory instances to Dagger. It holds one Provider per
 * injected dependency of the navigator and hands the Providers themselves, not their values, to
 * the factory it builds, so each dependency is resolved only when that factory creates a
 * navigator. The activity is absent here because the factory's create method takes it from the
 * caller.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayCardNavigatorFactory_Factory implements Factory<MatchOfTheDayCardNavigatorFactory> {
  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  /**
   * Only stores the Providers; none is called here, so building this object resolves no
   * dependency.
   */
  public MatchOfTheDayCardNavigatorFactory_Factory(
      Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {  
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
  public MatchOfTheDayCardNavigatorFactory get() {  
    // No Provider.get runs here; each call returns a new factory that keeps the same eight
    // Providers for it to resolve later, when it creates a navigator.
    return new MatchOfTheDayCardNavigatorFactory(words2ApplicationProvider, eventBusProvider, eosConfigProvider, matchOfTheDayManagerProvider, taxonomyHelperProvider, createGameNavigatorFactoryProvider, theirProfileNavigatorFactoryProvider, userStatsManagerProvider);
  }

  /**
   * Static entry point that takes the Providers in constructor order and returns them wrapped in a
   * new instance; nothing is resolved yet.
   */
  public static Factory<MatchOfTheDayCardNavigatorFactory> create(
      Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {  
    return new MatchOfTheDayCardNavigatorFactory_Factory(words2ApplicationProvider, eventBusProvider, eosConfigProvider, matchOfTheDayManagerProvider, taxonomyHelperProvider, createGameNavigatorFactoryProvider, theirProfileNavigatorFactoryProvider, userStatsManagerProvider);
  }
}
