/*
 * Dagger module that gives the level-up dialog graph two values: its view and its new level. Both
 * are captured when the module is built, and each provider returns the stored value.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class AchievementLevelupDxModule {

  private long newLevel;
  private AchievementLevelupDialogView view;

  AchievementLevelupDxModule(AchievementLevelupDialogView view, AchievementLevelupDialogPresenterData data) {
    this.view = view;
    this.newLevel = data.newLevel();
  }

  @Provides
  AchievementLevelupDialogView provideAchievementLevelupDialogView() {
    return this.view;
  }

  /**
   * The "new_level" qualifier routes this value to long injection points that ask for it, and
   * keeps it apart from other long bindings.
   */
  @Provides
  @Named("new_level")
  long provideNewLevel() {
    return this.newLevel;
  }
}
