/*
 * Dagger factory that yields the W3CreateBotGameNavigatorFactory. It stores the four providers of
 * the bot game navigator's injected dependencies. get wraps them, unresolved, in a new navigator
 * factory on each call, and the static create method wraps the same providers in a new instance of
 * this class. Resolving the providers is left to the navigator factory's own create method.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The activity provider is absent here, because that factory takes the activity as a call
 * argument.
 */
public final class W3CreateBotGameNavigatorFactory_Factory implements Factory<W3CreateBotGameNavigatorFactory> {
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  public W3CreateBotGameNavigatorFactory_Factory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
  }

  @Override
  public W3CreateBotGameNavigatorFactory get() {
    return new W3CreateBotGameNavigatorFactory(
        gameNavigatorFactoryProvider, 
        soloSeriesManagerProvider, 
        soloSeriesActiveGameManagerProvider, 
        soloSeriesStateManagerProvider);
  }

  /**
   * The parameter order mirrors the constructor and the navigator factory's constructor, which get
   * calls with the same sequence.
   */
  public static Factory<W3CreateBotGameNavigatorFactory> create(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    return new W3CreateBotGameNavigatorFactory_Factory(gameNavigatorFactoryProvider, soloSeriesManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider);
  }
}
