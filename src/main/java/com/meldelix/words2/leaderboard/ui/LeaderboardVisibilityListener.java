/*
 * Both methods take no arguments and return nothing.
 */
package com.meldelix.words2.leaderboard.ui;

/**
 * The settings cell that the hide-from-leaderboard confirmation reports back to once the player
 * is hidden.
 */
public interface LeaderboardVisibilityListener {
    void onLeaderboardVisibilityDisabled();

    void updateCellSafe();
}
