/*
 * Holds the immutable values of a simulated move: a player id, a played word that may be null, and
 * a point total. equals and hashCode work through the MoveGameSimulation accessors, so any
 * MoveGameSimulation with equal fields compares equal. The nested Builder keeps each value in a
 * nullable wrapper. Its build() refuses to finish until the player id and points are set, while
 * the word may stay null.
 */
package com.meldelix.words2.game.domain;

/**
 * Value fields of MoveGameSimulation, with equals, hashCode and toString over all of them.
 */
final class AutoValue_MoveGameSimulation extends MoveGameSimulation {

    private final long playerId;
    private final String wordPlayed;
    private final int points;

    AutoValue_MoveGameSimulation(
            long playerId,
            String wordPlayed,
            int points) {
        this.playerId = playerId;
        this.wordPlayed = wordPlayed;
        this.points = points;
    }

    @Override
    public long playerId() {
        return playerId;
    }

    @Override
    public String wordPlayed() {
        return wordPlayed;
    }

    @Override
    public int points() {
        return points;
    }

    @Override
    public String toString() {
        return "MoveGameSimulation{"
                + "playerId=" + playerId + ", "
                + "wordPlayed=" + wordPlayed + ", "
                + "points=" + points
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MoveGameSimulation) {
            MoveGameSimulation that = (MoveGameSimulation) o;
            // wordPlayed is compared null-safely, because the builder never requires it.
            return this.playerId == that.playerId()
                    && (this.wordPlayed == null ? that.wordPlayed() == null : this.wordPlayed.equals(that.wordPlayed()))
                    && this.points == that.points();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes in each field in turn: multiply by 1000003, then XOR the field's hash. playerId is
        // folded to 32 bits by XORing its high and low halves.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((playerId >>> 32) ^ playerId);
        h *= 1000003;
        h ^= (wordPlayed == null) ? 0 : wordPlayed.hashCode();
        h *= 1000003;
        h ^= points;
        return h;
    }

    /**
     * Collects the values of a MoveGameSimulation; build() makes the value.
     */
    static final class Builder extends MoveGameSimulation.Builder {
        /**
         * Boxed so that null marks a value not yet set; build() checks for it.
         */
        private Long playerId;
        private String wordPlayed;
        private Integer points;

        Builder() {
        }

        /**
         * Copies all three values from an existing simulation, so a changed copy can be built from
         * it.
         */
        Builder(MoveGameSimulation source) {
            this.playerId = source.playerId();
            this.wordPlayed = source.wordPlayed();
            this.points = source.points();
        }

        @Override
        public MoveGameSimulation.Builder playerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        @Override
        public MoveGameSimulation.Builder wordPlayed(String wordPlayed) {
            this.wordPlayed = wordPlayed;
            return this;
        }

        @Override
        public MoveGameSimulation.Builder points(int points) {
            this.points = points;
            return this;
        }

        @Override
        public MoveGameSimulation build() {
            // Collects the name of every missing required value so that one exception lists all of
            // them, as in "Missing required properties: playerId points".
            String missing = "";
            if (this.playerId == null) {
                missing += " playerId";
            }
            if (this.points == null) {
                missing += " points";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MoveGameSimulation(
                    this.playerId,
                this.wordPlayed,
                this.points);
        }
    }
}
