/*
 * Dagger factory that supplies MemoriesCellPresenterFactory, the builder for cell presenters. It
 * keeps one Provider for each injected dependency of MemoriesCellPresenter and passes the
 * providers themselves, not their values, to the new factory. None of the providers is called
 * here.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesCellPresenterFactory_Factory implements Factory<MemoriesCellPresenterFactory> {
  private final Provider<MemoriesDialogNavigatorFactory> dialogNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<MemoriesManager> memoriesManagerProvider;

  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  public MemoriesCellPresenterFactory_Factory(
      Provider<MemoriesDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<MemoriesManager> memoriesManagerProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MemoriesCellPresenterFactory get() {
    // Each get builds a new MemoriesCellPresenterFactory that shares the same provider instances
    // rather than copies of them.
    return new MemoriesCellPresenterFactory(dialogNavigatorFactoryProvider, applicationProvider, imageLoaderManagerProvider, memoriesManagerProvider, taxonomyHelperProvider);
  }

  /**
   * Static creation path used instead of the constructor; it builds the same kind of factory from
   * the same five providers.
   */
  public static Factory<MemoriesCellPresenterFactory> create(
      Provider<MemoriesDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<MemoriesManager> memoriesManagerProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    return new MemoriesCellPresenterFactory_Factory(dialogNavigatorFactoryProvider, applicationProvider, imageLoaderManagerProvider, memoriesManagerProvider, taxonomyHelperProvider);
  }
}
