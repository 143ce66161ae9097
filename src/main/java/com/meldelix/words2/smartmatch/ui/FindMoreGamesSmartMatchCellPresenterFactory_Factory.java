/*
 * Dagger Factory that produces the smart-match cell presenter factory. get() passes the stored
 * providers themselves, not values taken from them, to a new factory. As a result, no navigator or
 * dialog type is requested until that factory's create is called. The static create only wraps the
 * constructor.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenterFactory_Factory implements Factory<FindMoreGamesSmartMatchCellPresenterFactory> {
    private final Provider<CreateRandomGameNavigator> navigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

    public FindMoreGamesSmartMatchCellPresenterFactory_Factory(Provider<CreateRandomGameNavigator> navigatorProvider,
                                                               Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    @Override
    public FindMoreGamesSmartMatchCellPresenterFactory get() {
        // Example: three get() calls give three separate factory objects that share the same two
        // providers.
        return new FindMoreGamesSmartMatchCellPresenterFactory(
                navigatorProvider,
                dialogTypeProvider);
    }

    public static Factory<FindMoreGamesSmartMatchCellPresenterFactory> create(Provider<CreateRandomGameNavigator> navigatorProvider,
                                                                              Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> typeProvider) {
        return new FindMoreGamesSmartMatchCellPresenterFactory_Factory(navigatorProvider, typeProvider);
    }
}
