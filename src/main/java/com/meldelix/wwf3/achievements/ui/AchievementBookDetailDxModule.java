/*
 * Dagger module that keeps the dialog view passed to its constructor and supplies that same
 * instance whenever the graph needs an AchievementBookDetailDialogView.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.achievements.data.AchievementBookDetailDialogPresenterData;

import dagger.Provides;

@dagger.Module
public class AchievementBookDetailDxModule {
  private AchievementBookDetailDialogView view;

  AchievementBookDetailDxModule(AchievementBookDetailDialogView view, AchievementBookDetailDialogPresenterData achievementBookDetailData) {
    super();
    this.view = view;
  }

  @Provides
  AchievementBookDetailDialogView provideView() {
    return this.view;
  }
}
