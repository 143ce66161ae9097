package com.meldelix.words2.leaderboard.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

/**
 * Server calls about the player's place on the leaderboard.
 */
public interface LeaderboardProvider {
    /**
     * Hides the player from the leaderboard; the outcome goes to the callback, which may be null.
     */
    void optOutFromLeaderboard(IRemoteServiceCallback<Void> callback);
}
