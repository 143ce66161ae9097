/*
 * Builds CreateSoloPlayNavigator objects for the dependency graph, with all five constructor
 * arguments coming from providers. This differs from CreateSoloPlayNavigatorFactory, where the
 * activity and both navigators come from the caller. Each get() resolves every provider and passes
 * the values in the constructor's order, and create only wraps the providers.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSoloPlayNavigator_Factory implements Factory<CreateSoloPlayNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreateSoloPlayNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CreateSoloPlayNavigator get() {
    // All five providers are resolved on each call, including the activity one, so the navigator
    // is tied to whatever activity that provider returns now.
    return new CreateSoloPlayNavigator(
        activityProvider.get(),
        gameNavigatorProvider.get(),
        errorDialogNavigatorProvider.get(),
        gameCreateManagerProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Returns the factory through the Factory interface, so callers need only get().
   */
  public static Factory<CreateSoloPlayNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<CreateGameErrorDialogNavigator> errorDialogNavigatorProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new CreateSoloPlayNavigator_Factory(
        activityProvider,
        gameNavigatorProvider,
        errorDialogNavigatorProvider,
        gameCreateManagerProvider,
        eventBusProvider);
  }
}
