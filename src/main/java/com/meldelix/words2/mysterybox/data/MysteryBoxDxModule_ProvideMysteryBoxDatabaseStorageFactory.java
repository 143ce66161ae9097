/*
 * Dagger factory that, on each get(), takes the current ILocalStorage from its provider and asks
 * MysteryBoxDxModule for the storage. A null result throws a NullPointerException with the message
 * shown, because the provide method is not marked Nullable. Caching the result as one instance is
 * up to the Singleton-scoped component.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies what MysteryBoxDxModule.provideMysteryBoxDatabaseStorage returns.
 */
public final class MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory implements Factory<MysteryBoxDatabaseStorage> {
  private final MysteryBoxDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory(MysteryBoxDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MysteryBoxDatabaseStorage get() {
    return Preconditions.checkNotNull(module.provideMysteryBoxDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor with the same module and provider.
   */
  public static Factory<MysteryBoxDatabaseStorage> create(MysteryBoxDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory(module, localStorageProvider);
  }
}
