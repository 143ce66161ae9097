/*
 * Pairs one MemoriesDialogData from the caller with collaborators drawn from the injected
 * providers, and yields a new MemoriesCellPresenter on every create call.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.memories.MemoriesTaxonomyHelper;
import com.meldelix.wwf3.memories.domain.MemoriesManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MemoriesCellPresenter instances from injected providers plus the dialog data the caller passes to create.
 */
public final class MemoriesCellPresenterFactory {
  /**
   * These are providers rather than instances, so nothing is resolved when the factory is built;
   * each provider is asked only inside create.
   */
  private final Provider<MemoriesDialogNavigatorFactory> dialogNavigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<MemoriesManager> memoriesManagerProvider;
  private final Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public MemoriesCellPresenterFactory(Provider<MemoriesDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<MemoriesManager> memoriesManagerProvider, Provider<MemoriesTaxonomyHelper> taxonomyHelperProvider) {
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.memoriesManagerProvider = memoriesManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call asks every provider afresh and passes dialogData through as is, so a null dialogData
   * reaches the presenter unchanged. The argument order must match the presenter's constructor.
   */
  public MemoriesCellPresenter create(MemoriesDialogData dialogData) {
    return new MemoriesCellPresenter(dialogData, dialogNavigatorFactoryProvider.get(), applicationProvider.get(), imageLoaderManagerProvider.get(), memoriesManagerProvider.get(), taxonomyHelperProvider.get());
  }
}
