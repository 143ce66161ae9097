/*
 * Dagger factory for the metadata table of custom tilesets: get fetches ILocalStorage, hands it to
 * provideCustomTilesetMetaDataDatabaseStorage on CustomTileDxModule and returns what comes back.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory implements Factory<CustomTilesetMetaDataDatabaseStorage> {
  private final CustomTileDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory(CustomTileDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public CustomTilesetMetaDataDatabaseStorage get() {
    // A null from the module is not passed on; checkNotNull throws a NullPointerException with the
    // message below, so injection fails here rather than later at first use.
    return Preconditions.checkNotNull(
        module.provideCustomTilesetMetaDataDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomTilesetMetaDataDatabaseStorage> create(CustomTileDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new CustomTileDxModule_ProvideCustomTilesetMetaDataDatabaseStorageFactory(module, localStorageProvider);
  }
}
