package com.meldelix.words.ui.leaderboard;

/**
 * Marks a host of WordsLeaderDetailsFragment that hears when the fragment can't recover the
 * leaderboard entry it was opened for (its callbacks are checked for this type).
 */
public interface LeaderDetailsListener {
}
