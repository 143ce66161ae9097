/*
 * Builds W3CreateGameNavigator for a given activity, fetching a fresh tracking helper from its
 * provider on each create call.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CreateGameNavigatorFactory {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  @Inject
  public W3CreateGameNavigatorFactory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Only the activity varies per call; the tracking helper comes from the provider.
   */
  public W3CreateGameNavigator create(Words2UXBaseActivity activity) {
    return new W3CreateGameNavigator(
        activity, 
        trackHelperProvider.get());
  }
}
