/*
 * An AutoValue value type: fields are set through Builder and read through the abstract accessors.
 */
package com.meldelix.words2.game.domain;

/**
 * One stored move as a game simulation sees it: who played it, the first word it made and the
 * points it scored.
 */
public abstract class MoveGameSimulation {

    public abstract long playerId();

    /**
     * The first word of the move, "Swapped" or "Passed"; null when none was recorded.
     */
    public abstract String wordPlayed();

    public abstract int points();

    public static Builder builder() {
        return new AutoValue_MoveGameSimulation.Builder();
    }

    public abstract static class Builder {
        public abstract Builder playerId(long playerId);

        public abstract Builder wordPlayed(String wordPlayed);

        public abstract Builder points(int points);

        /**
         * AutoValue's build() fails if a property was never set, so playerId, wordPlayed and
         * points must all be given.
         */
        public abstract MoveGameSimulation build();
    }
}
