/*
 * Builds a CustomTileGamesListFTUEDialogNavigator for an activity passed at call time, while the
 * factory itself is injectable.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CustomTileGamesListFTUEDialogNavigatorFactory {
  @Inject
  public CustomTileGamesListFTUEDialogNavigatorFactory() {
  }

  public CustomTileGamesListFTUEDialogNavigator create(Words2UXBaseActivity activity) {
    return new CustomTileGamesListFTUEDialogNavigator(activity);
  }
}
