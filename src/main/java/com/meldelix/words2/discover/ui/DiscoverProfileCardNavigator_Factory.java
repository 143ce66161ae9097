/*
 * A Dagger Factory that builds a DiscoverProfileCardNavigator directly. It resolves the activity,
 * DiscoverManager and Words2ZTrackHelper from their providers on every get call, so each call
 * yields a new navigator. Unlike DiscoverProfileCardNavigatorFactory, this one needs the activity
 * itself to be available from a provider; the static create builds it from the three providers.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverProfileCardNavigator_Factory implements Factory<DiscoverProfileCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public DiscoverProfileCardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.activityProvider = activityProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public DiscoverProfileCardNavigator get() {
    return new DiscoverProfileCardNavigator(activityProvider.get(), discoverManagerProvider.get(), trackHelperProvider.get());
  }

  public static Factory<DiscoverProfileCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new DiscoverProfileCardNavigator_Factory(
        activityProvider, discoverManagerProvider, trackHelperProvider);
  }
}
