/*
 * Dagger factory whose get builds a new ImageLoaderManager on every call, taking the Context from
 * the provider at that moment rather than caching either one.
 */
package com.meldelix.words2.utils.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoaderManager_Factory implements Factory<ImageLoaderManager> {
  private final Provider<Context> contextProvider;

  public ImageLoaderManager_Factory(Provider<Context> contextProvider) {
      assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final ImageLoaderManager get() {
    return new ImageLoaderManager(contextProvider.get());
  }

  public static Factory<ImageLoaderManager> create(Provider<Context> contextProvider) {
    return new ImageLoaderManager_Factory(contextProvider);
  }
}
