/*
 * Builds a CreateGameErrorDialogNavigator for a given activity, pairing that activity with three
 * collaborators taken from injected providers. The providers are stored at construction and
 * resolved only inside create, so each navigator gets whatever the providers return at that
 * moment.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameErrorDialogNavigatorFactory {
  private final Provider<com.meldelix.words2.game.ui.
      CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactory;
  /**
   * Taking a Provider of its own type, not an instance, is what lets this class be built at all:
   * an instance of its own type could never be passed before one exists.
   */
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactory;
  private final Provider<GameNavigatorFactory> gameNavigatorFactory;

  @Inject
  public CreateGameErrorDialogNavigatorFactory(
      Provider<com.meldelix.words2.game.ui.
          CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider,

      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.searchUserNameNavigatorFactory = searchUserNameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactory = errorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactory = gameNavigatorFactoryProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new navigator for the given
   * activity.
   */
  public CreateGameErrorDialogNavigator create(Words2UXBaseActivity activity) {
    return new CreateGameErrorDialogNavigator(
        activity,
        searchUserNameNavigatorFactory.get(),
        errorDialogNavigatorFactory.get(),
        gameNavigatorFactory.get());
  }
}
