/*
 * Builds MatchOfTheDayCardNavigator objects for a given activity. The activity is the only value
 * supplied per call. The eight other collaborators are held as providers, injected once through
 * the constructor. Each create call asks every provider for its value at that moment, so the
 * factory can be injected before any activity exists and resolves the navigator's dependencies
 * only when create runs.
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

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes MatchOfTheDayCardNavigators for an activity; everything else comes from injection.
 */
public final class MatchOfTheDayCardNavigatorFactory {
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;
  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;
  private final Provider<UserStatsManager> userStatsManagerProvider;

  /**
   * Only the providers are stored; no collaborator is fetched until create is called.
   */
  @Inject
  public MatchOfTheDayCardNavigatorFactory(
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

  public MatchOfTheDayCardNavigator create(Words2UXBaseActivity activity) {
    // Each call takes fresh values from every provider, so two navigators share a collaborator
    // only if its provider returns the same instance.
    return new MatchOfTheDayCardNavigator(activity, words2ApplicationProvider.get(), eventBusProvider.get(),
        eosConfigProvider.get(), matchOfTheDayManagerProvider.get(), taxonomyHelperProvider.get(),
        createGameNavigatorFactoryProvider.get(), theirProfileNavigatorFactoryProvider.get(),
        userStatsManagerProvider.get());
  }
}
