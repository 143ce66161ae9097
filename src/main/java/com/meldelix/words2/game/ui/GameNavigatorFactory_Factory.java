/*
 * Dagger factory that builds GameNavigatorFactory around one GameCenter provider; each get()
 * returns a new GameNavigatorFactory that shares that provider.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() passes the provider on unresolved, so GameCenter is looked up when a navigator is made.
 */
public final class GameNavigatorFactory_Factory implements Factory<GameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public GameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GameNavigatorFactory get() {
    return new GameNavigatorFactory(gameCenterProvider);
  }

  /**
   * Stores the provider only; GameCenter is still unresolved after this call.
   */
  public static Factory<GameNavigatorFactory> create(Provider<GameCenter> gameCenterProvider) {
    return new GameNavigatorFactory_Factory(gameCenterProvider);
  }
}
