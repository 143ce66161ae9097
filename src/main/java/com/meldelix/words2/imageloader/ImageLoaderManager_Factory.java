/*
 * Dagger factory for ImageLoaderManager, built from an application Context. get() resolves the
 * context provider each time and returns a new manager.
 */
package com.meldelix.words2.imageloader;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderManager_Factory implements Factory<ImageLoaderManager> {
  private final Provider<Context> appContextProvider;

  public ImageLoaderManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ImageLoaderManager get() {
    return new ImageLoaderManager(appContextProvider.get());
  }

  public static Factory<ImageLoaderManager> create(Provider<Context> appContextProvider) {
    return new ImageLoaderManager_Factory(appContextProvider);
  }

  public static ImageLoaderManager newImageLoaderManager(Context appContext) {
    // For callers that already hold the context; no provider is involved, and like get() it
    // returns a new instance on every call.
    return new ImageLoaderManager(appContext);
  }
}
