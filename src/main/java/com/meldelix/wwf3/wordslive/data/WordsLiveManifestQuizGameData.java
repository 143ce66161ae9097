/*
 * Value object that Gson fills from the manifest's current_game object. It compares field by
 * field, so a manifest comparison sees any change in the game id, the start time or the prize.
 */
package com.meldelix.wwf3.wordslive.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The game of the manifest that is live now: its id, start time (UTC millis, as the schedule's)
 * and prize.
 */
public final class WordsLiveManifestQuizGameData {
    @SerializedName("game_id") private String gameId;

    /**
     * Primitive fields stay 0 when their keys are missing, so an absent start time or prize equals
     * an explicit 0.
     */
    @SerializedName("start_time_utc") private long startTimeUtc;

    @SerializedName("prize_amount") private int prizeAmount;

    public String gameId() {
        return gameId;
    }

    public long startTimeUtc() {
        return startTimeUtc;
    }

    public int prizeAmount() {
        return prizeAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordsLiveManifestQuizGameData)) {
            return false;
        }
        WordsLiveManifestQuizGameData that = (WordsLiveManifestQuizGameData) o;
        return startTimeUtc == that.startTimeUtc && prizeAmount == that.prizeAmount && Objects.equals(gameId, that.gameId);
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, which keeps the two consistent.
        return Objects.hash(gameId, startTimeUtc, prizeAmount);
    }
}
