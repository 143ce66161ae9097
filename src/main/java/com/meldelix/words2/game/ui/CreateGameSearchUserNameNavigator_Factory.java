/*
 * Dagger factory that builds CreateGameSearchUserNameNavigator by resolving an activity, an error
 * dialog navigator and a game navigator from its three providers on every get. The static create
 * only wraps the providers, so nothing is resolved until get is called.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameSearchUserNameNavigator_Factory
    implements Factory<CreateGameSearchUserNameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;

  public CreateGameSearchUserNameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
  }

  @Override
  public CreateGameSearchUserNameNavigator get() {
    // Each get returns a new navigator; the providers decide whether its collaborators are new or
    // shared.
    return new CreateGameSearchUserNameNavigator(
        activityProvider.get(),
        errorDialogNavigatorProvider.get(),
        gameNavigatorProvider.get());
  }

  public static Factory<CreateGameSearchUserNameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider) {
    return new CreateGameSearchUserNameNavigator_Factory(
        activityProvider, errorDialogNavigatorProvider, gameNavigatorProvider);
  }
}
