/*
 * Abstract fluent builder for LeaderboardEntryData: each setter takes one field value and returns
 * a builder so calls can chain, ending with build. LeaderboardEntryData.builder() supplies the
 * concrete subclass.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.leaderboard.Leaderboard;

public abstract class LeaderboardEntryData$Builder {
    public abstract LeaderboardEntryData$Builder cellBackground(int cellBackground);

    public abstract LeaderboardEntryData$Builder currentUser(boolean currentUser);

    public abstract LeaderboardEntryData$Builder drawableRank(int drawableRank);

    public abstract LeaderboardEntryData$Builder userId(long userId);

    public abstract LeaderboardEntryData$Builder score(String score);

    public abstract LeaderboardEntryData$Builder profilePicUrl(String profilePicUrl);

    public abstract LeaderboardEntryData$Builder balancedRank(int balancedRank);

    public abstract LeaderboardEntryData$Builder userInitial(String userInitial);

    public abstract LeaderboardEntryData$Builder shortDisplayName(String shortDisplayName);

    public abstract LeaderboardEntryData$Builder leaderboard(Leaderboard leaderboard);

    /**
     * Nothing here checks for unset fields; how build handles them is up to the concrete subclass.
     */
    public abstract LeaderboardEntryData build();
}
