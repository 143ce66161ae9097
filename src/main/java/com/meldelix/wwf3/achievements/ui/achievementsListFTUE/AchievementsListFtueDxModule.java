/*
 * Holds the dialog view and its presenter data for one dialog and offers both to the injection
 * graph. The view is returned directly, and the result callback is read from the presenter data
 * each time it is requested.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import dagger.Provides;

@dagger.Module
public class AchievementsListFtueDxModule {

  private AchievementsListFtueDialogView view;
  private AchievementsListFtuePresenterData presenterData;

  AchievementsListFtueDxModule(AchievementsListFtueDialogView view, AchievementsListFtuePresenterData presenterData) {
    this.view = view;
    this.presenterData = presenterData;
  }

  @Provides
  AchievementsListFtueDialogView provideView() {
    return view;
  }

  @Provides
  BaseDialogPresenter.DialogResultCallback<Void> provideCallback() {
    // Returns whatever callback() holds at call time; the module itself keeps no separate copy.
    return presenterData.callback();
  }
}
