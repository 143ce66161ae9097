/*
 * Builds a CreateRandomGameNavigator for a given activity, keeping one provider per injected
 * collaborator and resolving all six on every create call. The activity is the only per-call
 * input; everything else, including the tablet flag, comes from the providers at that moment.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class CreateRandomGameNavigatorFactory {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  /**
   * Its Boolean is unboxed into the navigator's boolean parameter, so a null from this provider
   * throws NullPointerException inside create.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  @Inject
  public CreateRandomGameNavigatorFactory(
      Provider<EventBus> eventBusProvider,

      Provider<Words2ZTrackHelper> trackHelperProvider,

      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,

      @Named("is_tablet") Provider<Boolean> isTabletProvider,

      Provider<GameCreateManager> gameCreateManagerProvider,

      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  public CreateRandomGameNavigator create(Words2UXBaseActivity activity) {
    // Providers are resolved in the navigator's parameter order, so a provider that throws stops
    // creation before later ones are asked.
    return new CreateRandomGameNavigator(
        activity,
        eventBusProvider.get(),
        trackHelperProvider.get(),
        gameNavigatorFactoryProvider.get(),
        isTabletProvider.get(),
        gameCreateManagerProvider.get(),
        smartMatchManagerProvider.get());
  }
}
