/*
 * Builds W3CreateBotGameNavigator instances for a given activity. Each create call resolves all
 * four injected dependencies from their providers and passes them, together with the activity, to
 * the navigator's constructor.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds Providers rather than instances, so each navigator receives whatever its providers yield
 * at the moment create is called.
 */
public final class W3CreateBotGameNavigatorFactory {
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  @Inject
  public W3CreateBotGameNavigatorFactory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
  }

  /**
   * The activity is the only per-call argument. The four manager and factory dependencies are
   * fetched from their providers on every call, in constructor order.
   */
  public W3CreateBotGameNavigator create(Words2UXBaseActivity activity) {
    return new W3CreateBotGameNavigator(
        activity, 
        gameNavigatorFactoryProvider.get(), 
        soloSeriesManagerProvider.get(), 
        soloSeriesActiveGameManagerProvider.get(), 
        soloSeriesStateManagerProvider.get());
  }
}
