/*
 * Hands out navigators for the tileset completion dialog. Each navigator is built around whichever
 * activity the caller passes in.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class TilesetCompletionDialogNavigatorFactory {
  @Inject
  public TilesetCompletionDialogNavigatorFactory() {
  }

  /**
   * Each call gives a new navigator tied to the given activity. The factory keeps no state.
   */
  public TilesetCompletionDialogNavigator create(Words2UXBaseActivity activity) {
    return new TilesetCompletionDialogNavigator(activity);
  }
}
