/*
 * Maps the server's medal strings to constants for Gson; an unknown string reads as a null entry
 * in the medal list.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Medals a player can earn in a co-op game.
 */
public enum CoopMedalType {
    @SerializedName("highest_total_score")
    HIGHEST_TOTAL_SCORE,
    @SerializedName("most_words_played")
    MOST_WORDS_PLAYED,
    @SerializedName("top_scoring_word")
    TOP_SCORING_WORD
}
