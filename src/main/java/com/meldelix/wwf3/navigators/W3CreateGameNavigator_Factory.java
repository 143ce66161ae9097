/*
 * Dagger factory that builds W3CreateGameNavigator through its @Inject constructor. It resolves
 * both the activity provider and the tracking helper provider on every get call, and the static
 * create method wraps the two providers in a new instance.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This path injects the activity, whereas W3CreateGameNavigatorFactory takes it as a call
 * argument.
 */
public final class W3CreateGameNavigator_Factory implements Factory<W3CreateGameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public W3CreateGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public W3CreateGameNavigator get() {
    return new W3CreateGameNavigator(
        activityProvider.get(), 
        trackHelperProvider.get());
  }

  public static Factory<W3CreateGameNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3CreateGameNavigator_Factory(activityProvider, trackHelperProvider);
  }
}
