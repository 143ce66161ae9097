/*
 * Dagger factory for FindMoreGamesCoopCellPresenterFactory that passes its three providers through
 * unresolved, so the navigator, config and helper are fetched only later, when the created
 * factory's create() runs.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesCoopCellPresenterFactory_Factory implements Factory<FindMoreGamesCoopCellPresenterFactory> {
    private final Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;

    private final Provider<CoopEOSConfig> coopEOSConfigProvider;

    private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

    public FindMoreGamesCoopCellPresenterFactory_Factory(Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {  
        this.coopJoinGameDialogNavigatorProvider = coopJoinGameDialogNavigatorProvider;
        this.coopEOSConfigProvider = coopEOSConfigProvider;
        this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    }

    @Override
    public FindMoreGamesCoopCellPresenterFactory get() {
        // The providers themselves are handed over rather than their get() results, unlike
        // QualityOfServiceEOSConfig_Factory, so no navigator, config or helper is built by this
        // call.
        return new FindMoreGamesCoopCellPresenterFactory(coopJoinGameDialogNavigatorProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider);
    }

    public static Factory<FindMoreGamesCoopCellPresenterFactory> create(Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
        // Static helper that wraps the given providers in a new factory and resolves nothing.
        return new FindMoreGamesCoopCellPresenterFactory_Factory(coopJoinGameDialogNavigatorProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider);
    }
}
