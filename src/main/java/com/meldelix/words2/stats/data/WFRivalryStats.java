/*
 * Holds a user's head-to-head record against one opponent: results, average scores, name and
 * streak data. Its Gson adapter comes from typeAdapter, and changed copies are made through
 * toBuilder.
 */
package com.meldelix.words2.stats.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.WFRivalryStatsBuilderImpl;

public abstract class WFRivalryStats {

    public abstract long userId();
    @SerializedName("ties") public abstract int ties();
    @SerializedName("wins") public abstract int wins();
    @SerializedName("losses") public abstract int losses();
    @SerializedName("average_game_score_opponent") public abstract double avgOpponentScore();
    @SerializedName("average_game_score_user") public abstract double avgUserScore();
    @SerializedName("name") public abstract String name();
    @SerializedName("streak") public abstract long streak();
    @SerializedName("streak_deadline") public abstract long streakDeadline();
    /**
     * Returns the id of the last player in the current streak.
     *
     * The type adapter defaults it to -1.
     */
    @SerializedName("streak_last_player")
    public abstract long streakLastPlayerId();

    public abstract WFRivalryStats$Builder toBuilder();

    /**
     * Example: 5 wins, 1 tie and 3 losses give 9 games.
     */
    public int getPlayedGames() {
        return wins() + ties() + losses();
    }

    /**
     * Leaves the other defaults at zero, or null for name, so a missing streak_last_player reads
     * as -1 while missing counts read as 0.
     */
    public static TypeAdapter<WFRivalryStats> typeAdapter(Gson gson) {
        return new AutoValue_WFRivalryStats$GsonTypeAdapter(gson)
                                           .setDefaultStreak(0)
                                           .setDefaultStreakDeadline(0)
                                           .setDefaultStreakLastPlayerId(-1);
    }

    /**
     * Returns a new value through toBuilder and leaves this one unchanged.
     */
    public WFRivalryStats withUserId(long userId) {
        return toBuilder().userId(userId).build();
    }

    public static WFRivalryStats$Builder builder() {
        return new WFRivalryStatsBuilderImpl();
    }

}
