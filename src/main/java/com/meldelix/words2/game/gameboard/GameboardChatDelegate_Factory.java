/*
 * Dagger factory for GameboardChatDelegate, which needs no dependencies. create() always returns
 * the single static INSTANCE, while get() and newGameboardChatDelegate() each build a new
 * delegate.
 */
package com.meldelix.words2.game.gameboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardChatDelegate_Factory implements Factory<GameboardChatDelegate> {
  private static final GameboardChatDelegate_Factory INSTANCE = new GameboardChatDelegate_Factory();

  public GameboardChatDelegate_Factory() {
  }

  @Override
  public GameboardChatDelegate get() {
    return new GameboardChatDelegate();
  }

  public static Factory<GameboardChatDelegate> create() {
    return INSTANCE;
  }

  public static GameboardChatDelegate newGameboardChatDelegate() {
    return new GameboardChatDelegate();
  }
}
