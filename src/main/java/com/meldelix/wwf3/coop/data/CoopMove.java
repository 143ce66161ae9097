/*
 * Read by Gson: id and points are boxed and stay null when the JSON lacks them, while an absent
 * user_id reads as 0.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

/**
 * One move played on a co-op board: who played it and the points it scored.
 */
public class CoopMove {
    @SerializedName("id")
    Long id;

    @SerializedName("user_id")
    long userId;

    @SerializedName("points")
    Integer points;

    public Long id() {
        return id;
    }

    public long userId() {
        return userId;
    }

    public Integer points() {
        return points;
    }
}
