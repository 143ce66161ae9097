package com.meldelix.words.ui.leaderboard;

import android.view.View;

/**
 * Listener for closing the leaderboard opt out dialog.
 *
 */
final class LeaderboardOptOutCloseListener implements View.OnClickListener {
    private final LeaderboardOptOutDialog dialog;

    /**
     * Constructor that stores leaderboard opt out dialog
     *
     * @param newDialog     LeaderboardOptOutDialog. It is stored so close can modify its behavior
     */
    LeaderboardOptOutCloseListener(LeaderboardOptOutDialog newDialog) {
        this.dialog = newDialog;
    }

    @Override
    public final void onClick(View view) {
        // Reports first, while the checkbox still holds the user's final choice, and only then
        // dismisses.
        dialog.reportOptOut();
        dialog.dismissDialog();
    }

}
