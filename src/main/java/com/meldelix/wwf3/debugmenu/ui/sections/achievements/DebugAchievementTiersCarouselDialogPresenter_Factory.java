/*
 * Dagger factory for DebugAchievementTiersCarouselDialogPresenter, fed by providers for the
 * carousel navigator, ConfigManager and the current Words2UXBaseActivity. Each get() call pulls
 * one value from every provider and builds a new presenter. create is the static way to wrap the
 * three providers into such a factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementTiersCarouselDialogPresenter_Factory implements Factory<DebugAchievementTiersCarouselDialogPresenter> {
  private final Provider<AchievementTiersCarouselDialogNavigator> navigatorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Listed last, matching the presenter constructor, where the activity is the third parameter.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugAchievementTiersCarouselDialogPresenter_Factory(
      Provider<AchievementTiersCarouselDialogNavigator> navigatorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.navigatorProvider = navigatorProvider;
    this.configManagerProvider = configManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugAchievementTiersCarouselDialogPresenter get() {
    // Order matches the constructor: navigator, config manager, then activity. This differs from
    // the level-up factory, where the activity comes second.
    return new DebugAchievementTiersCarouselDialogPresenter(navigatorProvider.get(), configManagerProvider.get(), activityProvider.get());
  }

  public static Factory<DebugAchievementTiersCarouselDialogPresenter> create(
      Provider<AchievementTiersCarouselDialogNavigator> navigatorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugAchievementTiersCarouselDialogPresenter_Factory(navigatorProvider, configManagerProvider, activityProvider);
  }

}
