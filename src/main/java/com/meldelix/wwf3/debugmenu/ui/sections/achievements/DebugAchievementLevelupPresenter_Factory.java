/*
 * Dagger factory for DebugAchievementLevelupPresenter, combining three providers: the level-up
 * dialog navigator factory, the current Words2UXBaseActivity and ConfigManager. get() draws one
 * value from each provider per call and passes them to the presenter's package-private
 * constructor, which this class can reach because it is in the same package.
 * newDebugAchievementLevelupPresenter does the same from ready instances.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementLevelupPresenter_Factory implements Factory<DebugAchievementLevelupPresenter> {
  private final Provider<AchievementLevelupDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Source of the ConfigManager in which the presenter keeps its last chosen level.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public DebugAchievementLevelupPresenter_Factory(
      Provider<AchievementLevelupDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.activityProvider = activityProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DebugAchievementLevelupPresenter get() {
    // Provider calls follow the constructor's order: navigator factory, activity, then config
    // manager.
    return new DebugAchievementLevelupPresenter(navigatorFactoryProvider.get(), activityProvider.get(), configManagerProvider.get());
  }

  public static Factory<DebugAchievementLevelupPresenter> create(
      Provider<AchievementLevelupDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new DebugAchievementLevelupPresenter_Factory(navigatorFactoryProvider, activityProvider, configManagerProvider);
  }

  /**
   * Bypasses providers; the caller decides which activity and ConfigManager instances the
   * presenter uses.
   */
  public static DebugAchievementLevelupPresenter newDebugAchievementLevelupPresenter(
      AchievementLevelupDialogNavigatorFactory navigatorFactory, Words2UXBaseActivity activity, ConfigManager configManager) {
    return new DebugAchievementLevelupPresenter(navigatorFactory, activity, configManager);
  }

}
