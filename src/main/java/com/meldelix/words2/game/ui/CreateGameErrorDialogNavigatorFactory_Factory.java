/*
 * Dagger factory that builds CreateGameErrorDialogNavigatorFactory objects. It forwards the three
 * providers it receives unchanged, so none is resolved here; resolution happens later, when the
 * built factory's create is called with an activity.
 */
package com.meldelix.words2.game.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameErrorDialogNavigatorFactory_Factory
    implements Factory<CreateGameErrorDialogNavigatorFactory> {
  private final Provider<com.meldelix.words2.game.ui.
      CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider;
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public CreateGameErrorDialogNavigatorFactory_Factory(
      Provider<com.meldelix.words2.game.ui.
          CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider,

      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.searchUserNameNavigatorFactoryProvider = searchUserNameNavigatorFactoryProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  /**
   * Each call returns a new factory that shares the same three provider objects; get is not called
   * on any of them here.
   */
  @Override
  public CreateGameErrorDialogNavigatorFactory get() {
    return new CreateGameErrorDialogNavigatorFactory(
        searchUserNameNavigatorFactoryProvider,
        errorDialogNavigatorProvider,
        gameNavigatorFactoryProvider);
  }

  /**
   * Static entry point that only wraps the providers, the same as calling the public constructor.
   */
  public static Factory<CreateGameErrorDialogNavigatorFactory> create(
      Provider<com.meldelix.words2.game.ui.
          CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider,

      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new CreateGameErrorDialogNavigatorFactory_Factory(
        searchUserNameNavigatorFactoryProvider,
        errorDialogNavigatorProvider,
        gameNavigatorFactoryProvider);
  }
}
