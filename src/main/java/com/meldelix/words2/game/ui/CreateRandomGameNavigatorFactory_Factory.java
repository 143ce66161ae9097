/*
 * Dagger factory for CreateRandomGameNavigatorFactory. It stores six providers and passes the same
 * provider objects to every factory it builds, so none is resolved here; resolution waits until
 * the built factory's create is called with an activity.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRandomGameNavigatorFactory_Factory
    implements Factory<CreateRandomGameNavigatorFactory> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  /**
   * Passed through untouched; the built factory unboxes its value only when its create runs.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  public CreateRandomGameNavigatorFactory_Factory(
      Provider<EventBus> eventBusProvider,

      Provider<Words2ZTrackHelper> trackHelperProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,

      Provider<Boolean> isTabletProvider,

      Provider<GameCreateManager> gameCreateManagerProvider,

      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public CreateRandomGameNavigatorFactory get() {
    // Each call returns a new factory sharing these six providers, so every factory built here
    // sees the same bindings.
    return new CreateRandomGameNavigatorFactory(
        eventBusProvider,
        trackHelperProvider,
        gameNavigatorFactoryProvider,
        isTabletProvider,
        gameCreateManagerProvider,
        smartMatchManagerProvider);
  }

  /**
   * Static entry point, the same as the public constructor. Argument order must match
   * CreateRandomGameNavigatorFactory's constructor, because get forwards the fields by position.
   */
  public static Factory<CreateRandomGameNavigatorFactory> create(
      Provider<EventBus> eventBusProvider,

      Provider<Words2ZTrackHelper> trackHelperProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,

      Provider<Boolean> isTabletProvider,

      Provider<GameCreateManager> gameCreateManagerProvider,

      Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new CreateRandomGameNavigatorFactory_Factory(
        eventBusProvider,
        trackHelperProvider,
        gameNavigatorFactoryProvider,
        isTabletProvider,
        gameCreateManagerProvider,
        smartMatchManagerProvider);
  }
}
