/*
 * Dagger factory that builds a new W3SoloSeriesBannerCellPresenterFactory on each get() call. It
 * hands over the taxonomy-helper and state-manager providers themselves rather than resolved
 * instances, so the built factory resolves them when it needs them.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesBannerCellPresenterFactory_Factory
    implements Factory<W3SoloSeriesBannerCellPresenterFactory> {
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public W3SoloSeriesBannerCellPresenterFactory_Factory(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public W3SoloSeriesBannerCellPresenterFactory get() {
    return new W3SoloSeriesBannerCellPresenterFactory(
        taxonomyHelperProvider, stateManagerProvider);
  }

  /**
   * Static entry point that wraps the two providers; it returns a new factory object on every call
   * and does no caching.
   */
  public static Factory<W3SoloSeriesBannerCellPresenterFactory> create(
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesBannerCellPresenterFactory_Factory(
        taxonomyHelperProvider, stateManagerProvider);
  }
}
