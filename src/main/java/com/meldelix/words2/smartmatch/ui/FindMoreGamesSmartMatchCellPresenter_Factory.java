/*
 * Dagger Factory that builds the smart-match cell presenter through its injected constructor,
 * taking all three arguments, including the rounded-corner flag, from providers. Each get() draws
 * fresh values from every provider and returns a new presenter.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenter_Factory implements Factory<FindMoreGamesSmartMatchCellPresenter> {
    private final Provider<CreateRandomGameNavigator> navigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;
    /**
     * Supplies showWhiteRoundedCorners and must return a non-null Boolean, because get() unboxes
     * it.
     */
    private final Provider<Boolean> booleanProvider;

    public FindMoreGamesSmartMatchCellPresenter_Factory(Provider<CreateRandomGameNavigator> navigatorProvider,
                                                        Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider, Provider<Boolean> provider) {
        this.navigatorProvider = navigatorProvider;
        this.dialogTypeProvider = dialogTypeProvider;
        this.booleanProvider = provider;
    }

    @Override
    public FindMoreGamesSmartMatchCellPresenter get() {
        // Unlike FindMoreGamesSmartMatchCellPresenterFactory, the flag here comes from the
        // dependency graph rather than from the caller.
        return new FindMoreGamesSmartMatchCellPresenter(
                navigatorProvider.get(),
                dialogTypeProvider.get(),
                booleanProvider.get().booleanValue());
    }

    public static Factory<FindMoreGamesSmartMatchCellPresenter> create(Provider<CreateRandomGameNavigator> navigatorProvider,
                                                                    Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider, Provider<Boolean> provider) {
        return new FindMoreGamesSmartMatchCellPresenter_Factory(navigatorProvider, dialogTypeProvider, provider);
    }
}
