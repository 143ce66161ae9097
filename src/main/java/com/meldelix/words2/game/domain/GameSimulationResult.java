/*
 * Holds the outcome of a simulated game: the last word played and its score, both players' scores,
 * and the number of player moves. Instances are made through builder(), which returns a concrete
 * builder class from another package; values are set on it and then build is called.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf2.free.AutoValueGameSimulationResultBuilder;

public abstract class GameSimulationResult {
    public abstract String lastWordPlayed();
    public abstract int lastWordPlayedScore();
    public abstract int currentUserScore();
    public abstract int opponentScore();
    public abstract int numberOfPlayerMoves();

    public static GameSimulationResult.Builder builder() {
        return new AutoValueGameSimulationResultBuilder();
    }

    public abstract static class Builder {
        public abstract Builder lastWordPlayed(String word);
        public abstract Builder lastWordPlayedScore(int score);
        public abstract Builder currentUserScore(int score);
        public abstract Builder opponentScore(int score);
        public abstract Builder numberOfPlayerMoves(int count);
        public abstract GameSimulationResult build();
    }
}
