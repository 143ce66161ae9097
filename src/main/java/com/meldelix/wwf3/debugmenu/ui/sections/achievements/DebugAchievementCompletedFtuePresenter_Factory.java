/*
 * Dagger factory for DebugAchievementCompletedFtuePresenter, whose only dependency is an
 * AchievementCompletedFtueNavigator; get() resolves that navigator from its provider on each call
 * and passes it to the constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementCompletedFtuePresenter_Factory implements Factory<DebugAchievementCompletedFtuePresenter> {
  private final Provider<AchievementCompletedFtueNavigator> navigatorProvider;

  public DebugAchievementCompletedFtuePresenter_Factory(Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugAchievementCompletedFtuePresenter get() {
    // Each call builds a new presenter around whatever navigator the provider returns at that
    // moment.
    return new DebugAchievementCompletedFtuePresenter(navigatorProvider.get());
  }

  public static Factory<DebugAchievementCompletedFtuePresenter> create(
      Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    return new DebugAchievementCompletedFtuePresenter_Factory(navigatorProvider);
  }

  /**
   * Direct construction path for callers that already hold a navigator; no provider is involved.
   */
  public static DebugAchievementCompletedFtuePresenter newDebugAchievementCompletedFtuePresenter(
      AchievementCompletedFtueNavigator navigator) {
    return new DebugAchievementCompletedFtuePresenter(navigator);
  }

}
