package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.gamelist.celldata.LeaderboardEntryData;

import rx.functions.Func1;

/**
 * Keeps the leaderboard entries of one user.
 */
public final class LeaderboardEntryFilter implements Func1<LeaderboardEntryData, Boolean> {
    private final Long userId;

    private LeaderboardEntryFilter(Long userId) {
        this.userId = userId;
    }

    public static Func1<LeaderboardEntryData, Boolean> lambdaFactory$(Long userId) {
        return new LeaderboardEntryFilter(userId);
    }

    @Override
    public Boolean call(LeaderboardEntryData entry) {
        return userId != null && entry.userId() == userId;
    }
}
