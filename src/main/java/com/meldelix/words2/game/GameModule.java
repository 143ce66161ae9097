/*
 * Supplies the game, move and partial move storages by asking the injected ILocalStorage for each
 * one in turn.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import dagger.Module;
import dagger.Provides;

/**
 * Hands out the game, move and partial move tables that local storage owns.
 */
@Module
public class GameModule {

  /**
   * Unscoped: each injection calls the getter again, so whether callers share one storage depends
   * on what ILocalStorage returns.
   */
  @Provides
  public GameDatabaseStorage provideGameDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getGameStorage();
  }

  @Provides
  public MoveDatabaseStorage provideMoveDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getMoveStorage();
  }

  @Provides
  public PartialMoveDatabaseStorage providePartialMoveDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getPartialMoveStorage();
  }
}
