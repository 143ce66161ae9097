/*
 * Dagger Factory for the debug presenter that opens the achievements map. It holds only a Provider
 * for the map navigator and resolves it when get() is called.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAchievementsMapPresenter_Factory implements Factory<DebugShowAchievementsMapPresenter> {
  private final Provider<AchievementsMapNavigator> navigatorProvider;

  public DebugShowAchievementsMapPresenter_Factory(Provider<AchievementsMapNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowAchievementsMapPresenter get() {
    // Each get() yields a new presenter; the navigator comes from the provider at that moment.
    return new DebugShowAchievementsMapPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowAchievementsMapPresenter> create(Provider<AchievementsMapNavigator> navigatorProvider) {
    return new DebugShowAchievementsMapPresenter_Factory(navigatorProvider);
  }
}
