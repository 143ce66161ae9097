/*
 * Creates FeaturedUserManager for Dagger. The four providers are stored on construction, and each
 * get() asks every one for a value and constructs a new manager. The class carries @Singleton, so
 * keeping one shared manager depends on the component that uses this factory, not on this code.
 */
package com.meldelix.words2.featureduser.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserManager_Factory implements Factory<FeaturedUserManager> {
  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private final Provider<FABEOSConfig> fabEOSConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZLMCHttpRemoteService> userStatsRemoteServiceProvider;

  public FeaturedUserManager_Factory(
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<FABEOSConfig> fabEOSConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZLMCHttpRemoteService> userStatsRemoteServiceProvider) {
    this.matchOfTheDayEOSConfigProvider = matchOfTheDayEOSConfigProvider;
    this.fabEOSConfigProvider = fabEOSConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.userStatsRemoteServiceProvider = userStatsRemoteServiceProvider;
  }

  @Override
  public FeaturedUserManager get() {
    // Arguments follow the constructor order: match-of-the-day config, FAB config, event bus,
    // stats remote service. Each call also opens the preferences file through the manager's field
    // initializer.
    return new FeaturedUserManager(
        matchOfTheDayEOSConfigProvider.get(),
        fabEOSConfigProvider.get(),
        eventBusProvider.get(),
        userStatsRemoteServiceProvider.get());
  }

  public static Factory<FeaturedUserManager> create(
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<FABEOSConfig> fabEOSConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZLMCHttpRemoteService> userStatsRemoteServiceProvider) {
    return new FeaturedUserManager_Factory(
        matchOfTheDayEOSConfigProvider,
        fabEOSConfigProvider,
        eventBusProvider,
        userStatsRemoteServiceProvider);
  }
}
