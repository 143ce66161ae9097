/*
 * Creates star reward item presenters, pairing caller-supplied data with a state manager and an
 * image loader taken from injected providers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsItemPresenterFactory {

  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  @Inject
  public W3SoloSeriesStarRewardsItemPresenterFactory(
          Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
          Provider<ImageLoaderManager> imageLoaderManagerProvider
  ) {
    this.stateManagerProvider = soloSeriesStateManagerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public W3SoloSeriesStarRewardsItemPresenter create(W3SoloSeriesStarRewardsItemPresenterData data) {
    // The providers are asked on every call, so each presenter gets whatever instance the
    // providers' scope yields at that moment.
    return new W3SoloSeriesStarRewardsItemPresenter(
            data,
            stateManagerProvider.get(),
            imageLoaderManagerProvider.get());
  }
}
