/*
 * Abstract value type holding what one leaderboard row displays, read through accessor methods and
 * created via builder().
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.LeaderboardEntryDataBuilder;

public abstract class LeaderboardEntryData {
    @DrawableRes
    public abstract int cellBackground();

    public abstract boolean currentUser();

    /**
     * Nonzero means a badge image is shown; LeaderboardEntryPresenter then omits the numeric
     * position text.
     */
    @DrawableRes
    public abstract int drawableRank();

    public abstract long userId();

    public abstract String score();

    public abstract String profilePicUrl();

    public abstract int balancedRank();

    public abstract String userInitial();

    public abstract String shortDisplayName();

    public abstract Leaderboard leaderboard();

    /**
     * Returns a new concrete LeaderboardEntryDataBuilder on each call.
     */
    public static LeaderboardEntryData$Builder builder() {
        return new LeaderboardEntryDataBuilder();
    }
}
