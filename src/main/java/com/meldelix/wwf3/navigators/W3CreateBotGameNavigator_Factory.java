/*
 * Dagger factory that builds W3CreateBotGameNavigator through its @Inject constructor. It holds a
 * provider for the activity as well as for the four other dependencies. Each get call resolves all
 * five providers and returns a new navigator. The static create method wraps the five providers in
 * a new instance of this class.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike W3CreateBotGameNavigatorFactory, this path injects the activity too, so it is used where
 * a Words2UXBaseActivity is available from the graph.
 */
public final class W3CreateBotGameNavigator_Factory implements Factory<W3CreateBotGameNavigator> {
  /**
   * Supplies the activity that the navigator stores through its base class constructor.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  public W3CreateBotGameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    this.activityProvider = activityProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
  }

  @Override
  public W3CreateBotGameNavigator get() {
    return new W3CreateBotGameNavigator(
        activityProvider.get(), 
        gameNavigatorFactoryProvider.get(), 
        soloSeriesManagerProvider.get(), 
        soloSeriesActiveGameManagerProvider.get(), 
        soloSeriesStateManagerProvider.get());
  }

  /**
   * The argument order matches the navigator's constructor: activity first, then the four solo
   * series and game dependencies.
   */
  public static Factory<W3CreateBotGameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    return new W3CreateBotGameNavigator_Factory(activityProvider, gameNavigatorFactoryProvider, soloSeriesManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider);
  }
}
