/*
 * Receives the button pressed in a WordsLeaderboardDialog, along with the id the dialog was shown
 * under.
 */
package com.meldelix.words.ui.leaderboard;

// Implemented by WordsLeaderboardActivity, WordsLeaderboardDialog, WordsLeaderboardFragment.
public interface LeaderboardDialogListener {
    void onLeaderboardDialogResult(WordsLeaderboardDialog dialog, DialogButton dialogButton, int dialogID);
}
