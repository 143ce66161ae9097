/*
 * Dagger factory that builds a GameRepository from three providers. Each get() call asks every
 * provider for its storage and constructs a new repository, because this class caches nothing.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameDatabaseStorage> gameDatabaseStorageProvider;

  private final Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider;

  private final Provider<MoveDatabaseStorage> moveDatabaseStorageProvider;

  public GameRepository_Factory(
      Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    this.gameDatabaseStorageProvider = gameDatabaseStorageProvider;
    this.partialMoveDatabaseStorageProvider = partialMoveDatabaseStorageProvider;
    this.moveDatabaseStorageProvider = moveDatabaseStorageProvider;
  }

  /**
   * The provider order must match the GameRepository constructor: game storage, partial-move
   * storage, then move storage.
   */
  @Override
  public GameRepository get() {
    return new GameRepository(
        gameDatabaseStorageProvider.get(),
        partialMoveDatabaseStorageProvider.get(),
        moveDatabaseStorageProvider.get());
  }

  /**
   * Same as calling the constructor, but returns the instance typed as the Factory interface.
   */
  public static Factory<GameRepository> create(
      Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    return new GameRepository_Factory(
        gameDatabaseStorageProvider, partialMoveDatabaseStorageProvider, moveDatabaseStorageProvider);
  }
}
