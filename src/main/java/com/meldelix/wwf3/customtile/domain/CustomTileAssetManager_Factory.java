/*
 * Dependency-injection factory for CustomTileAssetManager. It holds one Provider for each
 * constructor argument. In get, it asks each provider for a value and passes all three to the
 * manager's constructor. The static create method builds the factory from the same three
 * providers.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileAssetManager_Factory implements Factory<CustomTileAssetManager> {
  private final Provider<Context> contextProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  public CustomTileAssetManager_Factory(Provider<Context> contextProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public CustomTileAssetManager get() {
    return
        new CustomTileAssetManager(contextProvider.get(), imageLoaderManagerProvider.get(), customTileRepositoryProvider.get());
  }

  public static Factory<CustomTileAssetManager> create(Provider<Context> contextProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    return new CustomTileAssetManager_Factory(contextProvider, imageLoaderManagerProvider, customTileRepositoryProvider);
  }
}
