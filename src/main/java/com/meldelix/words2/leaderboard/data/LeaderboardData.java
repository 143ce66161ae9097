/*
 * Gson reads the leaderboard JSON through the AutoValue type adapters that typeAdapter() returns,
 * one for the whole board and one for each row in leaders. Each accessor's @SerializedName gives
 * its JSON key, and the @Nullable ones may be absent.
 */
package com.meldelix.words2.leaderboard.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One leaderboard as the server sends it: its rows, divisions, size and when it resets.
 */
@AutoValue
public abstract class LeaderboardData {

    /**
     * One row: the member's user id, score and rank (absent for unranked rows).
     */
    @AutoValue
    public static abstract class Leader {
        public static TypeAdapter<Leader> typeAdapter(Gson gson) {
            return new AutoValue_LeaderboardData_Leader.GsonTypeAdapter(gson);
        }

        @SerializedName("member")
        public abstract long member();

        @SerializedName("score")
        public abstract double score();

        /**
         * A boxed Long, so a row without a rank can be null.
         */
        @Nullable
        @SerializedName("rank")
        public abstract Long rank();
    }

    public static TypeAdapter<LeaderboardData> typeAdapter(Gson gson) {
        return new AutoValue_LeaderboardData.GsonTypeAdapter(gson);
    }

    @Nullable
    @SerializedName("leaders")
    public abstract List<Leader> leaders();

    /**
     * Kept as plain Objects, so Gson gives maps, lists or primitives as the JSON holds them.
     */
    @Nullable
    @SerializedName("divisions")
    public abstract List<Object> divisions();

    @SerializedName("size")
    public abstract int size();

    @Nullable
    @SerializedName("reset_at")
    public abstract String resetAt();

    @SerializedName("reset_at_timestamp")
    public abstract int resetAtTimestamp();
}
