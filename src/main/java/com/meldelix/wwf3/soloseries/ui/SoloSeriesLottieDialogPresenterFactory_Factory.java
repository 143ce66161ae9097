/*
 * Dagger Factory that produces SoloSeriesLottieDialogPresenterFactory from six injected providers.
 * It passes on the providers themselves rather than the values they supply, so resolving each
 * dependency is left to the presenter factory.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new presenter factory; this class keeps no instance of its own.
 */
public final class SoloSeriesLottieDialogPresenterFactory_Factory implements Factory<SoloSeriesLottieDialogPresenterFactory> {
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<SoloSeriesRequestProvider> requestProviderProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public SoloSeriesLottieDialogPresenterFactory_Factory(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesRequestProvider> requestProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.requestProviderProvider = requestProviderProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public SoloSeriesLottieDialogPresenterFactory get() {
    // The argument order must match the presenter factory's constructor, which takes all six
    // arguments as providers.
    return new SoloSeriesLottieDialogPresenterFactory(taxonomyHelperProvider, requestProviderProvider, serverTimeProviderProvider, imageLoaderProvider, uiStateManagerProvider, stateManagerProvider);
  }

  /**
   * Static entry point that does the same as calling the constructor, returned as the general
   * Factory type.
   */
  public static Factory<SoloSeriesLottieDialogPresenterFactory> create(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesRequestProvider> requestProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new SoloSeriesLottieDialogPresenterFactory_Factory(taxonomyHelperProvider, requestProviderProvider, serverTimeProviderProvider, imageLoaderProvider, uiStateManagerProvider, stateManagerProvider);
  }
}
