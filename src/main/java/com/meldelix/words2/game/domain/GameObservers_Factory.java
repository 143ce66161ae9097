/*
 * Supplies GameObservers, which needs no dependencies, so create() always hands out the one shared
 * factory.
 */
package com.meldelix.words2.game.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameObservers_Factory implements Factory<GameObservers> {
  private static final GameObservers_Factory INSTANCE = new GameObservers_Factory();

  public GameObservers_Factory() {
  }

  @Override
  public GameObservers get() {
    // The factory is shared, but each get() still builds a new GameObservers.
    return new GameObservers();
  }

  public static Factory<GameObservers> create() {
    return INSTANCE;
  }

  public static GameObservers newGameObservers() {
    return new GameObservers();
  }
}
