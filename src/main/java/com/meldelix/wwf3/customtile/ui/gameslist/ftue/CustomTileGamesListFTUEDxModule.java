/*
 * Dagger module that holds the dialog view and provides it for injection; the presenter data
 * argument is not stored.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomTileGamesListFTUEDxModule {
  private CustomTileGamesListFTUEDialogView view;
  CustomTileGamesListFTUEDxModule(CustomTileGamesListFTUEDialogView view, CustomTileGamesListFTUEDialogPresenterData data) {
    this.view = view;
  }

  @Provides
  CustomTileGamesListFTUEDialogView provideDialogView() {
    return view;
  }
}
