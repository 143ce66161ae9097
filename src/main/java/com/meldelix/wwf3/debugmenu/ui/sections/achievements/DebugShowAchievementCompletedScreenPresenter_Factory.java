/*
 * Builds the debug presenter that opens the achievement-completed screen, by one of two routes.
 * Dagger calls create() and then get(), and get() pulls a fresh navigator from the Provider on
 * each call. Other code can instead call the static method and hand in a navigator it already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAchievementCompletedScreenPresenter_Factory implements Factory<DebugShowAchievementCompletedScreenPresenter> {
  private final Provider<AchievementCompletedFtueNavigator> navigatorProvider;

  public DebugShowAchievementCompletedScreenPresenter_Factory(Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowAchievementCompletedScreenPresenter get() {
    // The navigator is fetched only at this point, so a provider that can't supply one fails here,
    // not in create().
    return new DebugShowAchievementCompletedScreenPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowAchievementCompletedScreenPresenter> create(Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    return new DebugShowAchievementCompletedScreenPresenter_Factory(navigatorProvider);
  }

  /**
   * Skips both the provider and the factory instance; the caller supplies and keeps ownership of
   * the navigator.
   */
  public static DebugShowAchievementCompletedScreenPresenter newDebugShowAchievementCompletedScreenPresenter(AchievementCompletedFtueNavigator navigator) {
    return new DebugShowAchievementCompletedScreenPresenter(navigator);
  }
}
