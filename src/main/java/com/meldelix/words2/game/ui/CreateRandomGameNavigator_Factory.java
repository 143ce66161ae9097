/*
 * Builds CreateRandomGameNavigator objects for the dependency graph. It holds one Provider per
 * constructor argument, and each get() asks all seven of them for a value and passes the values in
 * the constructor's parameter order. The static create method only wraps the same seven providers
 * in a new factory. Nothing is cached here, so whether two navigators share a dependency depends
 * only on how each provider is scoped.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRandomGameNavigator_Factory implements Factory<CreateRandomGameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * The fast-play flag is read from this provider on every get(), so a provider whose value
   * changes gives later navigators a different flag.
   */
  private final Provider<Boolean> fastPlayEnabledProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  public CreateRandomGameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Boolean> fastPlayEnabledProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.activityProvider = activityProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.fastPlayEnabledProvider = fastPlayEnabledProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public CreateRandomGameNavigator get() {
    return new CreateRandomGameNavigator(
        activityProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        gameNavigatorFactoryProvider.get(),
        fastPlayEnabledProvider.get(),
        gameCreateManagerProvider.get(),
        smartMatchManagerProvider.get());
  }

  /**
   * Returns the factory through the Factory interface, so callers depend only on get() and never
   * on this class's constructor.
   */
  public static Factory<CreateRandomGameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Boolean> fastPlayEnabledProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new CreateRandomGameNavigator_Factory(
        activityProvider,
        eventBusProvider,
        trackHelperProvider,
        gameNavigatorFactoryProvider,
        fastPlayEnabledProvider,
        gameCreateManagerProvider,
        smartMatchManagerProvider);
  }
}
