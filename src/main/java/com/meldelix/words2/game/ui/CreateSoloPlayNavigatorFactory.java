/*
 * Makes CreateSoloPlayNavigator objects from two sources. The activity, GameNavigator and error
 * dialog navigator come from the caller of create, while GameCreateManager and EventBus are taken
 * from providers on each create call. One injected instance can therefore make a navigator for
 * each activity.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateSoloPlayNavigatorFactory {
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  @Inject
  public CreateSoloPlayNavigatorFactory(
      Provider<GameCreateManager> gameCreateManagerProvider, Provider<EventBus> eventBusProvider) {
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call resolves both providers again, so every navigator gets the values they hold at that
   * moment.
   */
  public CreateSoloPlayNavigator create(
      Words2UXBaseActivity activity,
      GameNavigator gameNavigator,
      CreateGameErrorDialogNavigator errorDialogNavigator) {
    return new CreateSoloPlayNavigator(
        activity,
        gameNavigator,
        errorDialogNavigator,
        gameCreateManagerProvider.get(),
        eventBusProvider.get());
  }
}
