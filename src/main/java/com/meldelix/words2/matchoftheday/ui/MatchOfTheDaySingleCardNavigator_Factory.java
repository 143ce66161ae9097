/*
 * Dagger factory for MatchOfTheDaySingleCardNavigator. Each get() calls the activity and
 * DiscoverManager providers, then returns a new navigator.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDaySingleCardNavigator_Factory implements Factory<MatchOfTheDaySingleCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public MatchOfTheDaySingleCardNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    this.activityProvider = activityProvider;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public MatchOfTheDaySingleCardNavigator get() {
    // Providers are called on every get() and no navigator is kept, so each call yields a separate
    // instance.
    return new MatchOfTheDaySingleCardNavigator(activityProvider.get(), discoverManagerProvider.get());
  }

  public static Factory<MatchOfTheDaySingleCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // Static alias for the constructor, returning the instance typed as Factory.
    return new MatchOfTheDaySingleCardNavigator_Factory(activityProvider, discoverManagerProvider);
  }
}
