/*
 * Lets Dagger obtain a PartialMoveDatabaseStorage. get() pulls ILocalStorage from its provider,
 * passes it to GameModule.providePartialMoveDatabaseStorage and rejects a null result.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvidePartialMoveDatabaseStorageFactory implements Factory<PartialMoveDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public GameModule_ProvidePartialMoveDatabaseStorageFactory(GameModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  /**
   * Each call repeats the whole lookup, so two calls may return different objects if ILocalStorage
   * does; a null storage throws NullPointerException with the message below.
   */
  @Override
  public PartialMoveDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.providePartialMoveDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the arguments are kept as given and not checked here.
   */
  public static Factory<PartialMoveDatabaseStorage> create(GameModule module, Provider<ILocalStorage> localStorageProvider) {
    return new GameModule_ProvidePartialMoveDatabaseStorageFactory(module, localStorageProvider);
  }
}
