/*
 * Declares the stats read from the "team" and "members" keys; the $AutoValue_ class requires both.
 * The nested CoopStats is a plain class that Gson fills.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.util.List;

/**
 * Final stats of one co-op team: the team's own totals and those of each member.
 */
@AutoValue
public abstract class CoopTeamStats {

    @SerializedName("team")
    public abstract CoopStats teamStats();

    @SerializedName("members")
    public abstract List<CoopStats> playerStats();

    public static TypeAdapter<CoopTeamStats> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamStats.GsonTypeAdapter(gson);
    }

    /**
     * Totals of a team or a player in one co-op game.
     */
    public static class CoopStats {
        /**
         * Absent numbers read as 0, so a 0 here cannot tell a real zero from a missing key.
         */
        @SerializedName("points")
        int points;

        @SerializedName("words")
        int words;

        /**
         * Held as an int, so this is a number and not the word's text.
         */
        @SerializedName("top_scoring_word")
        int topScoringWord;

        /**
         * Null when the key is absent, so callers must check before iterating.
         */
        @Nullable
        @SerializedName("medals")
        List<CoopMedalType> medalsEarned;

        public int points() {
            return points;
        }

        public int words() {
            return words;
        }

        public int topScoringWord() {
            return topScoringWord;
        }

        @Nullable
        public List<CoopMedalType> medalsEarned() {
            return medalsEarned;
        }
    }
}
