/*
 * Builds InfoCellPresenter instances, taking the view model from the caller and the
 * SoloSeriesUIStateManager from an injected provider.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InfoCellPresenterFactory {
    private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

    @Inject
    public InfoCellPresenterFactory(Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
        this.uiStateManagerProvider = uiStateManagerProvider;
    }

    public InfoCellPresenter create(InfoCellViewModel viewModel) {
        // Resolves the manager on each create call rather than once at construction.
        return new InfoCellPresenter(viewModel, this.uiStateManagerProvider.get());
    }
}
