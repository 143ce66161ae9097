/*
 * Filled by Gson from the goal object: an absent type stays null and absent points stay 0. It
 * keeps Object's equals and hashCode, so goals compare by identity.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

/**
 * The win condition of a co-op party: the first team to reach the goal's points wins.
 */
public class CoopGoal {
    @SerializedName("type")
    String type;

    @SerializedName("points")
    int points;

    public String type() {
        return type;
    }

    public int points() {
        return points;
    }

    @Override
    public String toString() {
        return "CoopGoal{type=" + type + ", points=" + points + "}";
    }
}
