/*
 * The same three taps as LeaderboardActionListener's list callbacks, but with no defaults, so an
 * implementer must provide all three.
 */
package com.meldelix.words.ui.leaderboard;

// Implemented by WordsLeaderboardFragment.
public interface LeaderboardClickListener {
    void onInviteFriendsClicked();
    void onItemClick(int position);
    void onLikeRequested(int position);
}
