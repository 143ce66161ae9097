/*
 * Supplies CreateSoloPlayNavigatorFactory objects to the dependency graph. Its get() hands over
 * the two providers themselves rather than calling them, so GameCreateManager and EventBus are
 * resolved later, once for each navigator that factory creates.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSoloPlayNavigatorFactory_Factory
    implements Factory<CreateSoloPlayNavigatorFactory> {
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public CreateSoloPlayNavigatorFactory_Factory(
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CreateSoloPlayNavigatorFactory get() {
    // The providers are passed on unresolved; they are resolved only inside
    // CreateSoloPlayNavigatorFactory.create.
    return new CreateSoloPlayNavigatorFactory(gameCreateManagerProvider, eventBusProvider);
  }

  /**
   * Only wraps the two providers in a new factory.
   */
  public static Factory<CreateSoloPlayNavigatorFactory> create(
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new CreateSoloPlayNavigatorFactory_Factory(gameCreateManagerProvider, eventBusProvider);
  }
}
