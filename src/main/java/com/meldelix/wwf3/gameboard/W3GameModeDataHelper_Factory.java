/*
 * Dagger factory that builds a new W3GameModeDataHelper on each get call, resolving the GameCenter
 * from its provider at that moment.
 */
package com.meldelix.wwf3.gameboard;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameModeDataHelper_Factory implements Factory<W3GameModeDataHelper> {
  private final Provider<GameCenter> gameCenterProvider;

  public W3GameModeDataHelper_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public W3GameModeDataHelper get() {
    return new W3GameModeDataHelper(gameCenterProvider.get());
  }

  public static Factory<W3GameModeDataHelper> create(Provider<GameCenter> gameCenterProvider) {
    // create only stores the provider; GameCenter is not resolved until get runs.
    return new W3GameModeDataHelper_Factory(gameCenterProvider);
  }
}
