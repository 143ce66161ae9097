/*
 * Every method has an empty default, so an implementer overrides only the taps it cares about and
 * any other tap is dropped. The int passed is the index within the row's own section, as
 * LeaderboardAdapter computes it, not the list position.
 */
package com.meldelix.words.ui.leaderboard;

/**
 * Hears the taps on LeaderboardAdapter's rows. A leaderboard list hears the player rows, their
 * like buttons and the invite row; a leader's details hear the leader rows, the comments and the
 * row that loads more comments. Each listener overrides the taps of the rows it shows.
 */
public interface LeaderboardActionListener {
    default void onItemClick(int position) {
    }

    default void onLikeRequested(int position) {
    }

    default void onInviteFriendsClicked() {
    }

    default void onLeaderSelected(int n) {
    }

    default void onCommentSelected(int n) {
    }

    default void onLoadMoreComments() {
    }
}
