/*
 * Creates FindMoreGamesCoopCellPresenter instances on demand. It keeps providers rather than the
 * dependencies themselves, so each create() call asks every provider again; callers such as
 * W3FindMoreGamesDialogPresenter.getFeatureCells use it to build the co-op cell.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesCoopCellPresenterFactory {
    private final Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;
    private final Provider<CoopEOSConfig> coopEOSConfigProvider;
    private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

    @Inject
    public FindMoreGamesCoopCellPresenterFactory(Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {  
        this.coopJoinGameDialogNavigatorProvider = coopJoinGameDialogNavigatorProvider;
        this.coopEOSConfigProvider = coopEOSConfigProvider;
        this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    }

    public FindMoreGamesCoopCellPresenter create() {
        // Argument order must match the presenter constructor: navigator, EOS config, then
        // taxonomy helper.
        return new FindMoreGamesCoopCellPresenter(coopJoinGameDialogNavigatorProvider.get(), coopEOSConfigProvider.get(), coopTaxonomyHelperProvider.get());
    }
}
