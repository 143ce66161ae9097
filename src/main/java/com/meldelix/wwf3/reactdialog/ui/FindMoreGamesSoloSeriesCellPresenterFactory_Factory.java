/*
 * Dagger factory for FindMoreGamesSoloSeriesCellPresenterFactory. It passes its three providers
 * through unresolved, so the solo series navigator, state manager and taxonomy helper are fetched
 * only when the created factory's create() builds a cell presenter.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSoloSeriesCellPresenterFactory_Factory implements Factory<FindMoreGamesSoloSeriesCellPresenterFactory> {
    private final Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider;

    private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

    private final Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider;

    public FindMoreGamesSoloSeriesCellPresenterFactory_Factory(Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider) {  
        this.soloSeriesNavigatorProvider = soloSeriesNavigatorProvider;
        this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
        this.soloSeriesTaxonomyHelperProvider = soloSeriesTaxonomyHelperProvider;
    }

    @Override
    public FindMoreGamesSoloSeriesCellPresenterFactory get() {
        // The providers themselves are passed, not their get() results, so calling this resolves
        // none of the three dependencies.
        return new FindMoreGamesSoloSeriesCellPresenterFactory(soloSeriesNavigatorProvider, soloSeriesStateManagerProvider, soloSeriesTaxonomyHelperProvider);
    }

    public static Factory<FindMoreGamesSoloSeriesCellPresenterFactory> create(Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider) {
        // Static helper that only wraps the given providers in a new factory; the argument order
        // matches the constructor.
        return new FindMoreGamesSoloSeriesCellPresenterFactory_Factory(soloSeriesNavigatorProvider, soloSeriesStateManagerProvider, soloSeriesTaxonomyHelperProvider);
    }
}
