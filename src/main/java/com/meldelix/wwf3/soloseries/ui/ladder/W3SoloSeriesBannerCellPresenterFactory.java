/*
 * Creates W3SoloSeriesBannerCellPresenter instances, combining a view model supplied by the caller
 * with a taxonomy helper and a state manager resolved from injected providers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesBannerCellPresenterFactory {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    @Inject
    public W3SoloSeriesBannerCellPresenterFactory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    public W3SoloSeriesBannerCellPresenter create(W3SoloSeriesBannerCellViewModel viewModel) {
        // Both providers are queried on every create, so each presenter gets whatever instances
        // the providers' scoping yields at that moment.
        return new W3SoloSeriesBannerCellPresenter(viewModel, this.taxonomyHelperProvider.get(), this.stateManagerProvider.get());
    }
}
