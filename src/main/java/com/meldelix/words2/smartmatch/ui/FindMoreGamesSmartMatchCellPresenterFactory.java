/*
 * Builds smart-match cell presenters when the caller supplies only the rounded-corner flag. It
 * keeps providers for the navigator and dialog type and draws from them on each create call.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenterFactory {
    private final Provider<CreateRandomGameNavigator> navigatorProvider;
    private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

    @Inject
    public FindMoreGamesSmartMatchCellPresenterFactory(
            Provider<CreateRandomGameNavigator> navigatorProvider,
            Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
        this.navigatorProvider = navigatorProvider;
        this.dialogTypeProvider = dialogTypeProvider;
    }

    /**
     * Each call builds a new presenter and asks both providers again, so each presenter gets
     * whatever they return at that moment.
     */
    public FindMoreGamesSmartMatchCellPresenter create(boolean showWhiteRoundedCorners) {
        return new FindMoreGamesSmartMatchCellPresenter(
                navigatorProvider.get(),
                dialogTypeProvider.get(),
                showWhiteRoundedCorners);
    }
}
