/*
 * Dagger factory for GameboardDataDelegate, whose only dependency is the IGameModeDataHelper.
 * create() stores its provider, and each get() resolves it and builds a new delegate.
 */
package com.meldelix.words2.game.gameboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardDataDelegate_Factory implements Factory<GameboardDataDelegate> {
  private final Provider<IGameModeDataHelper> gameModeDataHelperProvider;

  public GameboardDataDelegate_Factory(Provider<IGameModeDataHelper> gameModeDataHelperProvider) {
    this.gameModeDataHelperProvider = gameModeDataHelperProvider;
  }

  @Override
  public GameboardDataDelegate get() {
    return new GameboardDataDelegate(gameModeDataHelperProvider.get());
  }

  public static Factory<GameboardDataDelegate> create(Provider<IGameModeDataHelper> gameModeDataHelperProvider) {
    return new GameboardDataDelegate_Factory(gameModeDataHelperProvider);
  }

  /**
   * Builds a delegate from a helper the caller already holds, bypassing the provider.
   */
  public static GameboardDataDelegate newGameboardDataDelegate(IGameModeDataHelper gameModeDataHelper) {
    return new GameboardDataDelegate(gameModeDataHelper);
  }
}
