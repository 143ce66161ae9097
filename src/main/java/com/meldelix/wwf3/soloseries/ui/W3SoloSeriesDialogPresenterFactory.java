/*
 * Injectable factory for W3SoloSeriesDialogPresenter. Dagger supplies providers for the three
 * shared collaborators, and create pairs them with a dialog type chosen by the caller.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    @Inject
    public W3SoloSeriesDialogPresenterFactory(
            Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
            Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
            Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    public W3SoloSeriesDialogPresenter create(
            W3SoloSeriesDialogView.SoloSeriesDialogType dialogType) {
        // Each create call asks every provider again, so whether presenters share collaborator
        // instances depends on how those bindings are scoped.
        return new W3SoloSeriesDialogPresenter(dialogType, taxonomyHelperProvider.get(), eosConfigProvider.get(), stateManagerProvider.get());
    }
}
