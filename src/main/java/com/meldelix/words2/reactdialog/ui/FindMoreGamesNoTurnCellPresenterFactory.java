/*
 * Builds FindMoreGamesNoTurnCellPresenter instances, combining injected services with a friend and
 * divider flag chosen for each cell. Dagger injects providers rather than values. create asks each
 * provider for a value every time it builds a cell, so the values come from the graph at create
 * time.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenterFactory {
    private final Provider<Words2UserCenter> centralUserCenterProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
    /**
     * Source of the dialog type handed to every cell built here.
     */
    private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> mDialogTypeProvider;

    @Inject
    public FindMoreGamesNoTurnCellPresenterFactory(Provider<Words2UserCenter> centralUserCenterProvider,
                                                   Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
                                                   Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
        this.centralUserCenterProvider = centralUserCenterProvider;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
        this.mDialogTypeProvider = dialogTypeProvider;
    }

    /**
     * showDivider is passed on as the cell's showTopDivider argument; each of the three providers
     * is queried once per call.
     */
    public FindMoreGamesNoTurnCellPresenter create(ReactNoTurnSuggestedFriend suggestedFriend, boolean showDivider) {
        return new FindMoreGamesNoTurnCellPresenter(
                centralUserCenterProvider.get(),
                createGameAgainstUserNavigatorProvider.get(),
                mDialogTypeProvider.get(),
                suggestedFriend,
                showDivider
        );
    }
}
