/*
 * Dagger Factory that builds InfoCellPresenterFactory from a SoloSeriesUIStateManager provider.
 * create wraps the provider, and get returns a new InfoCellPresenterFactory on every call.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoCellPresenterFactory_Factory implements Factory<InfoCellPresenterFactory> {
    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    public InfoCellPresenterFactory_Factory(Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        this.uiStateManagerProvider = uiStateManagerProvider;
    }

    @Override
    public InfoCellPresenterFactory get() {
        // Passes the provider itself rather than a resolved manager, so the manager is fetched
        // only when a presenter is created.
        return new InfoCellPresenterFactory(uiStateManagerProvider);
    }

    public static Factory<InfoCellPresenterFactory> create(Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        return new InfoCellPresenterFactory_Factory(uiStateManagerProvider);
    }
}
