/*
 * Dagger factory that builds a DiscoverHeaderPresenter from two providers. Each get call creates a
 * new presenter and pulls fresh values from both providers, so this factory does no caching of its
 * own.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverHeaderPresenter_Factory implements Factory<DiscoverHeaderPresenter> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public DiscoverHeaderPresenter_Factory(
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public DiscoverHeaderPresenter get() {
    return new DiscoverHeaderPresenter(settingsNavigatorProvider.get(), trackHelperProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only wraps the providers, and neither provider
   * is read until get is called.
   */
  public static Factory<DiscoverHeaderPresenter> create(
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new DiscoverHeaderPresenter_Factory(settingsNavigatorProvider, trackHelperProvider);
  }
}
