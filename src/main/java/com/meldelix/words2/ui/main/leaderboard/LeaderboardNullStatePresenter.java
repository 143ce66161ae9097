/*
 * Presenter for the empty-leaderboard row, built by dependency injection, with its text, icon and
 * clickable flag fixed once in the constructor.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * The row the leaderboard shows when it has no entries: the medal with a line telling the player
 * that the board is empty. Tapping it does nothing.
 */
public class LeaderboardNullStatePresenter extends DefaultPresenter<Void> {

    @Inject
    public LeaderboardNullStatePresenter() {
        // Both strings are read here through the inherited context, so that context must already
        // be set when this constructor runs.
        title = context.getString(R.string.leaderboard_null_state_title);
        subtitle = context.getString(R.string.leaderboard_null_state_subtitle);
        iconResource = R.drawable.logo_words_medal;
        clickable = false;
    }

    @Override
    public void onCellClicked() {
    }
}
