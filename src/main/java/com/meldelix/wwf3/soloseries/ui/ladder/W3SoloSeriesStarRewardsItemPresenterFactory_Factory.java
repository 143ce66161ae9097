/*
 * Lets Dagger build the presenter factory. It keeps the two providers and hands them, unresolved,
 * to each new factory, so the dependencies are looked up only when a presenter is created.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsItemPresenterFactory_Factory implements Factory<W3SoloSeriesStarRewardsItemPresenterFactory> {
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3SoloSeriesStarRewardsItemPresenterFactory_Factory(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  @Override
  public W3SoloSeriesStarRewardsItemPresenterFactory get() {
    // Each get() returns a new factory instance, and all of them share the same provider objects.
    return new W3SoloSeriesStarRewardsItemPresenterFactory(stateManagerProvider, imageLoaderManagerProvider);
  }

  /**
   * Static entry point taking the same providers as the constructor.
   */
  public static Factory<W3SoloSeriesStarRewardsItemPresenterFactory> create(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W3SoloSeriesStarRewardsItemPresenterFactory_Factory(stateManagerProvider, imageLoaderManagerProvider);
  }
}
