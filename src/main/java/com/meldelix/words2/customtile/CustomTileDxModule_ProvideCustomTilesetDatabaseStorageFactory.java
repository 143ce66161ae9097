/*
 * Dagger factory for CustomTilesetDatabaseStorage. On every get it resolves ILocalStorage from its
 * provider, passes it to the module's provideCustomTilesetDatabaseStorage and returns the result,
 * throwing a NullPointerException with the shown message if that result is null.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory implements Factory<CustomTilesetDatabaseStorage> {
  private final CustomTileDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory(CustomTileDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public CustomTilesetDatabaseStorage get() {
    // The local storage is fetched per call rather than kept, so this factory follows whatever
    // scope the ILocalStorage binding has.
    return Preconditions.checkNotNull(
        module.provideCustomTilesetDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTilesetDatabaseStorage> create(CustomTileDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new CustomTileDxModule_ProvideCustomTilesetDatabaseStorageFactory(module, localStorageProvider);
  }
}
