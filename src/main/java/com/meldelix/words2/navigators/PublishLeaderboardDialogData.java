/*
 * Holds what a leaderboard share post needs: the user's name, whether the rank is for an average
 * or a total, the rank, the score as text and the leaderboard itself. builder() returns a
 * PublishLeaderboardDialogDataBuilderImpl, whose build() yields the finished value.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.wwf2.free.PublishLeaderboardDialogDataBuilderImpl;

public abstract class PublishLeaderboardDialogData {

    public abstract String userName();

    /**
     * Selects which share text the navigator uses for the post.
     */
    public abstract boolean isAverage();

    public abstract int rank();

    public abstract String score();

    public abstract Leaderboard leaderboard();

    public static PublishLeaderboardDialogData.Builder builder() {
        return new PublishLeaderboardDialogDataBuilderImpl();
    }

    /**
     * Sets each value of the share post; build() gives the data.
     */
    public abstract static class Builder {
        public abstract Builder isAverage(boolean isAverage);

        public abstract Builder leaderboard(Leaderboard leaderboard);

        public abstract Builder rank(int rank);

        public abstract Builder score(String score);

        public abstract Builder userName(String userName);

        public abstract PublishLeaderboardDialogData build();
    }
}
