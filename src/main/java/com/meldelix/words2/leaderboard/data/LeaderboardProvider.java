package com.meldelix.words2.leaderboard.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

import rx.Observable;

/**
 * Server calls about the player's place on the leaderboard.
 */
public interface LeaderboardProvider {
    /**
     * Hides the player from the leaderboard; the outcome goes to the callback, which may be null.
     */
    void optOutFromLeaderboard(IRemoteServiceCallback<Void> callback);

    /** The leaderboard of the given players for a filter and language code. */
    Observable<LeaderboardData> fetchLeaderboardObservable(List<Long> participantIds, String filter, String localeCode);
}
