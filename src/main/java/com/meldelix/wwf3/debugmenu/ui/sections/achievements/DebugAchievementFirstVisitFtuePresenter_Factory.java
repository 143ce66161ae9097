/*
 * Dagger factory for DebugAchievementFirstVisitFtuePresenter, which takes an
 * AchievementsListFtueDialogNavigatorFactory. get() asks the provider for that navigator factory
 * on every call and hands it to a new presenter. create gives the provider-based construction
 * path, and newDebugAchievementFirstVisitFtuePresenter gives the direct one.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementFirstVisitFtuePresenter_Factory implements Factory<DebugAchievementFirstVisitFtuePresenter> {
  /**
   * Held for the factory's lifetime and queried once per get() call.
   */
  private final Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider;

  public DebugAchievementFirstVisitFtuePresenter_Factory(
      Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public DebugAchievementFirstVisitFtuePresenter get() {
    return new DebugAchievementFirstVisitFtuePresenter(navigatorFactoryProvider.get());
  }

  public static Factory<DebugAchievementFirstVisitFtuePresenter> create(
      Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    return new DebugAchievementFirstVisitFtuePresenter_Factory(navigatorFactoryProvider);
  }

  /**
   * Builds the presenter from an existing navigator factory without going through a provider.
   */
  public static DebugAchievementFirstVisitFtuePresenter newDebugAchievementFirstVisitFtuePresenter(
      AchievementsListFtueDialogNavigatorFactory navigatorFactory) {
    return new DebugAchievementFirstVisitFtuePresenter(navigatorFactory);
  }

}
