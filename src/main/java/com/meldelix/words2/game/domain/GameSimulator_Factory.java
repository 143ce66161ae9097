/*
 * Supplies GameSimulator for Dagger from three providers, or directly from ready dependencies
 * through newGameSimulator.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSimulator_Factory implements Factory<GameSimulator> {
  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<GameListEOSConfig> gameListEOSConfigProvider;

  public GameSimulator_Factory(Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameListEOSConfigProvider = gameListEOSConfigProvider;
  }

  @Override
  public GameSimulator get() {
    // Each call builds a new GameSimulator and asks every provider again, in argument order: move
    // repository, local storage, then the games-list config.
    return new GameSimulator(moveRepositoryProvider.get(), localStorageProvider.get(), gameListEOSConfigProvider.get());
  }

  public static Factory<GameSimulator> create(Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    // Only keeps the providers; nothing is fetched from them until get() is called.
    return new GameSimulator_Factory(moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider);
  }

  /**
   * Skips the providers and passes the given objects straight to the constructor, in the order it
   * takes them.
   */
  public static GameSimulator newGameSimulator(MoveRepository moveRepository, ILocalStorage localStorage, GameListEOSConfig gameListEOSConfig) {
    return new GameSimulator(moveRepository, localStorage, gameListEOSConfig);
  }
}
