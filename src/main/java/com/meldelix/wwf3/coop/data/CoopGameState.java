/*
 * Maps the server's state strings to constants through Gson's @SerializedName; a string that
 * matches none of them reads as null.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.annotations.SerializedName;

/**
 * State of a co-op party, as the server reports it under "current_state".
 */
public enum CoopGameState {
    @SerializedName("searching_for_players")
    SEARCHING_FOR_PLAYERS,
    @SerializedName("in_progress")
    IN_PROGRESS,
    @SerializedName("complete")
    COMPLETE,
    @SerializedName("cancelled")
    CANCELLED
}
