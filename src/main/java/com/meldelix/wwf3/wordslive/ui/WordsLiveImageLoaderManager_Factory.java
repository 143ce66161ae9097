/*
 * Builds a new WordsLiveImageLoaderManager on each get() call, taking one ImageLoaderManager and
 * one WordsLiveHelper from the stored providers, so this class caches no instance.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveImageLoaderManager_Factory implements Factory<WordsLiveImageLoaderManager> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<WordsLiveHelper> wordsLiveHelperProvider;

  public WordsLiveImageLoaderManager_Factory(Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<WordsLiveHelper> wordsLiveHelperProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.wordsLiveHelperProvider = wordsLiveHelperProvider;
  }

  @Override
  public WordsLiveImageLoaderManager get() {
    // Calls get() on both providers in constructor-argument order, so whether the two dependencies
    // are shared or fresh depends only on how those providers were bound.
    return new WordsLiveImageLoaderManager(imageLoaderManagerProvider.get(), wordsLiveHelperProvider.get());
  }

  public static Factory<WordsLiveImageLoaderManager> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<WordsLiveHelper> wordsLiveHelperProvider) {
    return new WordsLiveImageLoaderManager_Factory(imageLoaderManagerProvider, wordsLiveHelperProvider);
  }
}
