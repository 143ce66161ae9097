/*
 * Lets Dagger obtain a GameDatabaseStorage. get() resolves ILocalStorage from its provider, passes
 * it to GameModule.provideGameDatabaseStorage and checks the result for null.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideGameDatabaseStorageFactory implements Factory<GameDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public GameModule_ProvideGameDatabaseStorageFactory(GameModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  /**
   * Runs in full on every call with no caching, fetching ILocalStorage anew each time; a null
   * result throws NullPointerException with the message below instead of being injected.
   */
  @Override
  public GameDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideGameDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; both arguments are only stored, and neither is used until
   * get().
   */
  public static Factory<GameDatabaseStorage> create(GameModule module, Provider<ILocalStorage> localStorageProvider) {
    return new GameModule_ProvideGameDatabaseStorageFactory(module, localStorageProvider);
  }
}
