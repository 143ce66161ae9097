/*
 * Builds CreateGameSearchUserNameNavigator from a caller-supplied activity and collaborators. It
 * injects nothing and holds no state, so create only forwards its three arguments.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CreateGameSearchUserNameNavigatorFactory {
  @Inject
  public CreateGameSearchUserNameNavigatorFactory() {
  }

  public CreateGameSearchUserNameNavigator create(Words2UXBaseActivity activity,
      CreateGameErrorDialogNavigator errorDialogNavigator, GameNavigator gameNavigator) {
    return new CreateGameSearchUserNameNavigator(
        activity,
        errorDialogNavigator,
        gameNavigator);
  }
}
