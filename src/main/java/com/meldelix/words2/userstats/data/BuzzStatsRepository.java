/*
 * Thin data layer for buzz stats. Stat fetches go straight to the provider with the caller's
 * callback, while a games-played count is kept in the storage service's shared preferences and
 * cleared on logout. Rival fetches look up the signed-in user's ID here, so callers supply only
 * the rival.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.BuzzStatsStorageService;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BuzzStatsRepository {
    private BuzzStatsProvider statsProvider;
    private BuzzStatsStorageService storageService;
    @Inject
    public BuzzStatsRepository(BuzzStatsProvider statsProvider, BuzzStatsStorageService storageService) {
        this.statsProvider = statsProvider;
        this.storageService = storageService;
    }

    public void getBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        statsProvider.fetchBigDataUserStats(userId, callback);
    }

    public void getBigDataRivalStats(Long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        // Stays 0 if the user center throws, and the rival fetch still goes ahead with that value.
        long userId = 0;
        try {
            // User center must retrieve current logged in user ID.
            userId = WFApplication.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        statsProvider.fetchBigDataRivalStats(userId, rivalId, callback);
    }

    public void setBuzzStatsGamesPlayed(int buzzStatsGamesPlayed) {
        // apply() commits to memory at once and writes to disk in the background, so a following
        // get sees the new count.
        storageService.preferences.edit()
                .putInt("buzz_stats_games_played", buzzStatsGamesPlayed)
                .apply();
    }

    public int getBuzzStatsGamesPlayed() {
        // Returns -1 when no count has been stored, as after a clear.
        return storageService.preferences.getInt("buzz_stats_games_played", -1);
    }

    public void logout() {
        storageService.clear();
    }
}
