/*
 * Creates the debug presenter that opens the achievements list. It can go through the Dagger
 * Factory path, with create() then get(), which resolves the list navigator from a Provider on
 * each get(). It can also go through a static method that takes a navigator directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAchievementsListPresenter_Factory implements Factory<DebugShowAchievementsListPresenter> {
  private final Provider<AchievementsListNavigator> navigatorProvider;

  public DebugShowAchievementsListPresenter_Factory(Provider<AchievementsListNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowAchievementsListPresenter get() {
    // A new presenter is constructed every call; only the navigator may be shared, depending on
    // the provider's binding.
    return new DebugShowAchievementsListPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowAchievementsListPresenter> create(Provider<AchievementsListNavigator> navigatorProvider) {
    return new DebugShowAchievementsListPresenter_Factory(navigatorProvider);
  }

  /**
   * Direct construction for callers that already hold a navigator, with no factory or provider
   * involved.
   */
  public static DebugShowAchievementsListPresenter newDebugShowAchievementsListPresenter(AchievementsListNavigator navigator) {
    return new DebugShowAchievementsListPresenter(navigator);
  }
}
