/*
 * Dagger factory for DebugAchievementsGameslistFtuePresenter, whose single dependency is an
 * AchievementsGameslistFtueDialogNavigatorFactory. get() takes that navigator factory from its
 * provider on each call and builds a new presenter with it. create wraps a provider, and
 * newDebugAchievementsGameslistFtuePresenter builds straight from an instance.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementsGameslistFtuePresenter_Factory implements Factory<DebugAchievementsGameslistFtuePresenter> {
  /**
   * Kept for the factory's lifetime; get() calls it once for each presenter built.
   */
  private final Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider;

  public DebugAchievementsGameslistFtuePresenter_Factory(
      Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public DebugAchievementsGameslistFtuePresenter get() {
    return new DebugAchievementsGameslistFtuePresenter(navigatorFactoryProvider.get());
  }

  public static Factory<DebugAchievementsGameslistFtuePresenter> create(
      Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    return new DebugAchievementsGameslistFtuePresenter_Factory(navigatorFactoryProvider);
  }

  /**
   * Bypasses the provider, so the caller decides which navigator factory instance is used.
   */
  public static DebugAchievementsGameslistFtuePresenter newDebugAchievementsGameslistFtuePresenter(
      AchievementsGameslistFtueDialogNavigatorFactory navigatorFactory) {
    return new DebugAchievementsGameslistFtuePresenter(navigatorFactory);
  }

}
