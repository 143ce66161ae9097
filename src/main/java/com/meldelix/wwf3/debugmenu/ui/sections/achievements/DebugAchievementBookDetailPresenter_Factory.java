/*
 * Builds DebugAchievementBookDetailPresenter instances for Dagger from two providers: a navigator
 * factory and the current Words2UXBaseActivity. get() pulls one value from each provider per call
 * and hands both to a new presenter. The static create wraps providers into such a factory, and
 * newDebugAchievementBookDetailPresenter builds a presenter from instances already in hand, with
 * no providers.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementBookDetailPresenter_Factory implements Factory<DebugAchievementBookDetailPresenter> {
  /**
   * Supplies the navigator factory that becomes the presenter's first constructor argument.
   */
  private final Provider<AchievementBookDetailDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugAchievementBookDetailPresenter_Factory(
      Provider<AchievementBookDetailDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugAchievementBookDetailPresenter get() {
    // Argument order must match the presenter constructor: navigator factory first, activity
    // second.
    return new DebugAchievementBookDetailPresenter(navigatorFactoryProvider.get(), activityProvider.get());
  }

  public static Factory<DebugAchievementBookDetailPresenter> create(
      Provider<AchievementBookDetailDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugAchievementBookDetailPresenter_Factory(navigatorFactoryProvider, activityProvider);
  }

  public static DebugAchievementBookDetailPresenter newDebugAchievementBookDetailPresenter(
      AchievementBookDetailDialogNavigatorFactory navigatorFactory, Words2UXBaseActivity activity) {
    return new DebugAchievementBookDetailPresenter(navigatorFactory, activity);
  }

}
