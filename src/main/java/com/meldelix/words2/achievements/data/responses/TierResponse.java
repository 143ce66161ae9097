/*
 * Plain Gson model of a tier, filled by reflection and read through accessors. index and
 * targetScore are primitives, so absent keys read as 0. The other numbers and hidden are boxed, so
 * absent keys stay null and reach the tier row as null. The rewards element is kept unparsed, for
 * AchievementTierDatabaseModelMapper to serialize.
 */
package com.meldelix.words2.achievements.data.responses;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One tier of an achievement as the server sends it. Its rewards are kept as raw JSON, so the
 * tier row can store them as they came.
 */
public class TierResponse {
    @SerializedName("index")
    private int index;

    @SerializedName("target_score")
    private int targetScore;

    @SerializedName("completed_at")
    private String completedAt;

    /**
     * Boxed, so an absent value means unknown rather than false.
     */
    @SerializedName("hidden")
    private Boolean hidden;

    @SerializedName("score")
    private Integer score;

    @SerializedName("cumulative_target_score")
    private Integer cumulativeTargetScore;

    @SerializedName("xp_granted")
    private Integer xpGranted;

    @SerializedName("rewards")
    private JsonElement rewards;

    @SerializedName("title")
    private String title;

    public int index() {
        return index;
    }

    public int targetScore() {
        return targetScore;
    }

    public String completedAt() {
        return completedAt;
    }

    public Boolean hidden() {
        return hidden;
    }

    public Integer score() {
        return score;
    }

    public Integer cumulativeTargetScore() {
        return cumulativeTargetScore;
    }

    public Integer xpGranted() {
        return xpGranted;
    }

    public JsonElement rewards() {
        return rewards;
    }

    public String title() {
        return title;
    }
}
