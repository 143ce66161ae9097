package com.meldelix.words2.navigators;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.PublishLeaderboardDialogDataBuilderImpl;

/**
 * Values for a leaderboard share post. isAverage selects which content string the rank is
 * formatted into.
 */
public abstract class PublishLeaderboardDialogData {

    public abstract String userName();

    public abstract boolean isAverage();

    public abstract int rank();

    public abstract String score();

    public abstract Leaderboard leaderboard();

    public static PublishLeaderboardDialogData$Builder builder() {
        return new PublishLeaderboardDialogDataBuilderImpl();
    }
}
