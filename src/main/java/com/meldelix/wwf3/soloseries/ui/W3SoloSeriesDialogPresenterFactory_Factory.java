/*
 * Dagger Factory that builds W3SoloSeriesDialogPresenterFactory from three providers. It passes on
 * the providers themselves, not their values, so no collaborator is resolved until a presenter is
 * actually created.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory_Factory implements Factory<W3SoloSeriesDialogPresenterFactory> {
    private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    public W3SoloSeriesDialogPresenterFactory_Factory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    @Override
    public W3SoloSeriesDialogPresenterFactory get() {
        // Makes a new presenter factory on every get call; nothing is cached here.
        return new W3SoloSeriesDialogPresenterFactory(taxonomyHelperProvider, eosConfigProvider, stateManagerProvider);
    }

    /**
     * Static entry point that wraps the three providers; it does the same as calling the
     * constructor.
     */
    public static Factory<W3SoloSeriesDialogPresenterFactory> create(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
        return new W3SoloSeriesDialogPresenterFactory_Factory(taxonomyHelperProvider, eosConfigProvider, stateManagerProvider);
    }
}
