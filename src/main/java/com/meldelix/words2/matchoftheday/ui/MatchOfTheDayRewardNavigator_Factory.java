/*
 * Dagger factory that builds MatchOfTheDayRewardNavigator from five providers. Each get() asks
 * every provider for a value, in the order of the navigator's constructor parameters, and returns
 * a new navigator. Nothing is cached here, so whether the dependencies are shared or new each time
 * depends on how the providers are bound.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayRewardNavigator_Factory implements Factory<MatchOfTheDayRewardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  /**
   * Only stores the providers, and none is called until get().
   */
  public MatchOfTheDayRewardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<MatchOfTheDayManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MatchOfTheDayRewardNavigator get() {
    // A new navigator is built on every get(). The argument order must follow the constructor,
    // activity first and manager last, and any provider that throws aborts the build.
    return new MatchOfTheDayRewardNavigator(
        activityProvider.get(),
        applicationProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        managerProvider.get()
    );
  }

  public static Factory<MatchOfTheDayRewardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<MatchOfTheDayManager> managerProvider) {
    // Static entry point that does the same as the constructor and returns the instance typed as
    // Factory.
    return new MatchOfTheDayRewardNavigator_Factory(activityProvider, applicationProvider, eosConfigProvider, taxonomyHelperProvider, managerProvider);
  }
}
