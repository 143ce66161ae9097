/*
 * Creates FacebookButtonPresenter instances for dependency injection. It resolves the manager,
 * activity and tracking helper from their providers at the moment an instance is requested.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookButtonPresenter_Factory implements Factory<FacebookButtonPresenter> {
  /**
   * The providers are stored unresolved. Nothing is fetched until get() runs.
   */
  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public FacebookButtonPresenter_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * Each call builds a new presenter from the providers' current values. The presenter's
   * constructor works out its title right away, so the manager must be usable at this point.
   */
  @Override
  public FacebookButtonPresenter get() {
    return new FacebookButtonPresenter(
        facebookManagerProvider.get(),
        activityProvider.get(),
        trackHelperProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<FacebookButtonPresenter> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new FacebookButtonPresenter_Factory(
        facebookManagerProvider, activityProvider, trackHelperProvider);
  }
}
