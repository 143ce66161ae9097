/*
 * Each provider takes the injected ILocalStorage and returns the matching getter's result. These
 * bindings therefore need ILocalStorage bound elsewhere in the graph and add no storage or scope
 * of their own. The getter is called again every time one of them is injected.
 */
package com.meldelix.words2.customtile;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;

import dagger.Module;
import dagger.Provides;

/**
 * Hands out the custom tileset tables that local storage owns.
 */
@Module
public class CustomTileDxModule {

  @Provides
  public CustomTilesetDatabaseStorage provideCustomTilesetDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getCustomTilesetDatabaseStorage();
  }

  @Provides
  public CustomTilesetMetaDataDatabaseStorage provideCustomTilesetMetaDataDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getCustomTilesetMetaDataDatabaseStorage();
  }

  @Provides
  public CustomTilesetUserDataDatabaseStorage provideCustomTilesetUserDataDatabaseStorage(ILocalStorage localStorage) {
    return localStorage.getCustomTilesetUserDataDatabaseStorage();
  }
}
