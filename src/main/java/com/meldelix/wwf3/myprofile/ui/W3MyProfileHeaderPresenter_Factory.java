/*
 * Builds W3MyProfileHeaderPresenter instances for Dagger. The constructor, or the static create
 * method, stores six Provider objects. Each call to get asks every provider for a value and passes
 * the six results to the presenter constructor in a fixed order. No presenter is cached here, so
 * whether two get calls share dependencies depends only on how the providers themselves are
 * scoped.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.words2.helpshift.ui.HelpNavigator;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MyProfileHeaderPresenter_Factory implements Factory<W3MyProfileHeaderPresenter> {
  /**
   * Each provider is read only inside get and never in the constructor, so passing them in here
   * creates none of the dependencies yet.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<HelpNavigator> helpNavigatorProvider;

  private final Provider<EditProfileNavigator> editProfileNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<AchievementsEOSConfig> achievementsConfigProvider;

  public W3MyProfileHeaderPresenter_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<HelpNavigator> helpNavigatorProvider,
      Provider<EditProfileNavigator> editProfileNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<AchievementsEOSConfig> achievementsConfigProvider) {
    this.userCenterProvider = userCenterProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.helpNavigatorProvider = helpNavigatorProvider;
    this.editProfileNavigatorProvider = editProfileNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.achievementsConfigProvider = achievementsConfigProvider;
  }

  /**
   * Each call builds a new presenter. The argument order must match the W3MyProfileHeaderPresenter
   * constructor, user center first and achievements config last.
   */
  @Override
  public W3MyProfileHeaderPresenter get() {
    return new W3MyProfileHeaderPresenter(
        userCenterProvider.get(),
        settingsNavigatorProvider.get(),
        helpNavigatorProvider.get(),
        editProfileNavigatorProvider.get(),
        trackHelperProvider.get(),
        achievementsConfigProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; it returns the Factory interface
   * so callers depend only on Factory<W3MyProfileHeaderPresenter>.
   */
  public static Factory<W3MyProfileHeaderPresenter> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<HelpNavigator> helpNavigatorProvider,
      Provider<EditProfileNavigator> editProfileNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<AchievementsEOSConfig> achievementsConfigProvider) {
    return new W3MyProfileHeaderPresenter_Factory(
        userCenterProvider,
        settingsNavigatorProvider,
        helpNavigatorProvider,
        editProfileNavigatorProvider,
        trackHelperProvider,
        achievementsConfigProvider);
  }
}
