/*
 * Builds a DiscoverProfileCardNavigator for an activity supplied by the caller. DiscoverManager
 * and Words2ZTrackHelper are pulled from their providers on each create call, so the activity
 * comes from the call site while the other two come from injection.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscoverProfileCardNavigatorFactory {
  private final Provider<DiscoverManager> discoverManagerProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  @Inject
  public DiscoverProfileCardNavigatorFactory(Provider<DiscoverManager> discoverManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  public DiscoverProfileCardNavigator create(Words2UXBaseActivity activity) {
    return new DiscoverProfileCardNavigator(
        activity,
        discoverManagerProvider.get(),
        trackHelperProvider.get());
  }
}
