/*
 * Dagger module whose provideDialogView supplies the dialog view instance passed to its
 * constructor, so the graph reuses that one object instead of building a view.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import dagger.Module;
import dagger.Provides;

@Module
public class AchievementsGameslistFtueDxModule {

  private AchievementsGameslistFtueDialogView view;

  AchievementsGameslistFtueDxModule(final AchievementsGameslistFtueDialogView view,
                                    final AchievementsGameslistFtueDialogPresenterData presenterData) {
    this.view = view;
  }

  @Provides
  AchievementsGameslistFtueDialogView provideDialogView() {
    return this.view;
  }
}
