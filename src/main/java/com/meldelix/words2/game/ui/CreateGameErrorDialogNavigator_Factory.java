/*
 * Dagger factory that builds CreateGameErrorDialogNavigator directly, without an activity
 * argument. Unlike the factory that builds CreateGameErrorDialogNavigatorFactory, its get resolves
 * every provider, including one for the activity, so each call gives a new navigator built from
 * whatever the four providers return at that time.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameErrorDialogNavigator_Factory
    implements Factory<CreateGameErrorDialogNavigator> {
  /**
   * Here the activity comes from a provider, while CreateGameErrorDialogNavigatorFactory.create
   * takes it as an argument; both paths end in the same four-argument navigator constructor.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<com.meldelix.words2.game.ui.
      CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider;
  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public CreateGameErrorDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<com.meldelix.words2.game.ui.
          CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider,

      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.searchUserNameNavigatorFactoryProvider = searchUserNameNavigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  @Override
  public CreateGameErrorDialogNavigator get() {
    // Providers are resolved in constructor argument order: activity, search factory, error dialog
    // factory, game navigator factory. A provider that throws stops creation before the navigator
    // exists.
    return new CreateGameErrorDialogNavigator(
        activityProvider.get(),
        searchUserNameNavigatorFactoryProvider.get(),
        errorDialogNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<CreateGameErrorDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,

      Provider<com.meldelix.words2.game.ui.
          CreateGameSearchUserNameNavigatorFactory> searchUserNameNavigatorFactoryProvider,

      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new CreateGameErrorDialogNavigator_Factory(
        activityProvider,
        searchUserNameNavigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        gameNavigatorFactoryProvider);
  }
}
