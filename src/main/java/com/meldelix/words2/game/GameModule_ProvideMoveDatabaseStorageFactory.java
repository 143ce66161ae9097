/*
 * Lets Dagger obtain a MoveDatabaseStorage. get() takes ILocalStorage from its provider, hands it
 * to GameModule.provideMoveDatabaseStorage and refuses a null result.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.MoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideMoveDatabaseStorageFactory implements Factory<MoveDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public GameModule_ProvideMoveDatabaseStorageFactory(GameModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  /**
   * Nothing is cached: each call asks the provider again and calls the module method again; null
   * makes checkNotNull throw NullPointerException with the message below.
   */
  @Override
  public MoveDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideMoveDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the module and provider are kept, unused, until get() is
   * called.
   */
  public static Factory<MoveDatabaseStorage> create(GameModule module, Provider<ILocalStorage> localStorageProvider) {
    return new GameModule_ProvideMoveDatabaseStorageFactory(module, localStorageProvider);
  }
}
