/*
 * Presents one NO_TURN cell of the find-more-games list for a ReactNoTurnSuggestedFriend. It
 * reuses FindMoreGamesReactCellPresenter and adds only its own subtitle text.
 */
package com.meldelix.words2.reactdialog.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesNoTurnCellPresenter extends FindMoreGamesReactCellPresenter {
    @Inject
    public FindMoreGamesNoTurnCellPresenter(@Provided Words2UserCenter centralUserCenter,
                                     @Provided CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                                     @Provided FindMoreGamesDialogPresenter.FindMoreGamesDialogType dialogType,
                                     ReactNoTurnSuggestedFriend friend,
                                     boolean showTopDivider) {
        super(centralUserCenter, createGameAgainstUserNavigator, dialogType, friend, showTopDivider);
        // Assigned after super returns and before setValues, so setValues runs with the NO_TURN
        // type set.
        mCellType = FindMoreGamesCellPresenter.FindMoreGamesCellType.NO_TURN;
        setValues();
    }

    @Override
    protected String getDescription() {
        // Zero games uses a separate string instead of the plural resource. Otherwise the count is
        // both the plural quantity and the format argument: for 3 games, the quantity-3 form is
        // chosen and 3 is filled in.
        int games = mFriend.getPlayedGames();
        return (games == 0) ?
                mContext.getResources().getString(R.string.noturn_cell_subtitle_0_games) :
                mContext.getResources().getQuantityString(R.plurals.noturn_cell_subtitle_x_games, games, games);
    }
}
