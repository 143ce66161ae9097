/*
 * Dagger factory that makes a new DiscoverHeaderPresenter on each get(). It fetches a settings
 * navigator and a tracking helper from their providers, calls the constructor, then runs the
 * members injector on the result before returning it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscoverHeaderPresenter_Factory
    implements Factory<DiscoverHeaderPresenter> {
  private final MembersInjector<DiscoverHeaderPresenter> membersInjector;
  private final Provider<SettingsNavigator> settingsNavigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public DiscoverHeaderPresenter_Factory(
      MembersInjector<DiscoverHeaderPresenter> membersInjector,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These null checks fire only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public final DiscoverHeaderPresenter get() {
    // Member injection runs after the constructor, which has already set both header buttons, so
    // injected fields are not available during construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DiscoverHeaderPresenter(
            settingsNavigatorProvider.get(),
            trackHelperProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but returns the object typed as the Factory
   * interface.
   */
  public static Factory<DiscoverHeaderPresenter> create(
      MembersInjector<DiscoverHeaderPresenter> membersInjector,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new DiscoverHeaderPresenter_Factory(
        membersInjector,
        settingsNavigatorProvider,
        trackHelperProvider);
  }
}
