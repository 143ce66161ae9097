/*
 * Dagger factory for CustomTilesetUserDataDatabaseStorage. It keeps the module and an
 * ILocalStorage provider, and each get resolves the storage, asks the module for the user data
 * table and returns it.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory implements Factory<CustomTilesetUserDataDatabaseStorage> {
  private final CustomTileDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory(CustomTileDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public CustomTilesetUserDataDatabaseStorage get() {
    // Nothing is cached: two gets call the module twice, and a null answer ends in a
    // NullPointerException since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideCustomTilesetUserDataDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTilesetUserDataDatabaseStorage> create(CustomTileDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new CustomTileDxModule_ProvideCustomTilesetUserDataDatabaseStorageFactory(module, localStorageProvider);
  }
}
