/*
 * Creates FindMoreGamesSoloSeriesCellPresenter instances on demand. It keeps providers for the
 * navigator, state manager and taxonomy helper, and each create() call asks all three again, so
 * each new presenter receives whatever instances the providers give at that time.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesSoloSeriesCellPresenterFactory {
    private final Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider;
    private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
    private final Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider;

    @Inject
    public FindMoreGamesSoloSeriesCellPresenterFactory(Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider, Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<W3SoloSeriesTaxonomyHelper> soloSeriesTaxonomyHelperProvider) {  
        this.soloSeriesNavigatorProvider = soloSeriesNavigatorProvider;
        this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
        this.soloSeriesTaxonomyHelperProvider = soloSeriesTaxonomyHelperProvider;
    }

    public FindMoreGamesSoloSeriesCellPresenter create() {
        // Arguments follow the presenter constructor order of navigator, state manager, then
        // taxonomy helper, which differs from the field order of that class.
        return new FindMoreGamesSoloSeriesCellPresenter(soloSeriesNavigatorProvider.get(), soloSeriesStateManagerProvider.get(), soloSeriesTaxonomyHelperProvider.get());
    }
}
