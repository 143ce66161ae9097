/*
 * Dagger Factory that creates a new W3RNCreateGameBridgeDelegate on every get(). It reads the
 * application provider and then the game navigator factory provider, in that order, and passes
 * both values to the delegate's constructor.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.GameNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNCreateGameBridgeDelegate_Factory implements Factory<W3RNCreateGameBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  public W3RNCreateGameBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
  }

  @Override
  public W3RNCreateGameBridgeDelegate get() {
    return new W3RNCreateGameBridgeDelegate(applicationProvider.get(), gameNavigatorFactoryProvider.get());
  }

  /**
   * Wraps the two providers without reading them, so building the delegate waits until get().
   */
  public static Factory<W3RNCreateGameBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider) {
    return new W3RNCreateGameBridgeDelegate_Factory(applicationProvider, gameNavigatorFactoryProvider);
  }
}
