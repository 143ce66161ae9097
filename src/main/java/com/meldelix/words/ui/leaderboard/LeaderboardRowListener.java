/*
 * The detail-list taps of LeaderboardActionListener, without default bodies.
 */
package com.meldelix.words.ui.leaderboard;

// Implemented by WordsLeaderDetailsFragment.
public interface LeaderboardRowListener {
    void onCommentSelected(int n);
    void onLeaderSelected(int n);
    void onLoadMoreComments();
}
