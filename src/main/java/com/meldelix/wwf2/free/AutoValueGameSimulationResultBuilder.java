/*
 * Collects the outcome of a simulated game and turns it into an immutable result: the last word
 * played, its score, both players' scores and the player's move count. Every property is required,
 * so build() lists any that were never set. It then passes them to the private nested Value class,
 * so callers only ever see the abstract GameSimulationResult type. Value supplies the accessors
 * along with value equality, hashing and a string form.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.game.domain.GameSimulationResult;

/**
 * Builder that {@link GameSimulationResult#builder()} hands out.
 */
public final class AutoValueGameSimulationResultBuilder extends GameSimulationResult.Builder {
  private String lastWordPlayed;
  /**
   * The scores and move count are boxed, so a value of 0 counts as set and only an untouched field
   * is null.
   */
  private Integer lastWordPlayedScore;
  private Integer currentUserScore;
  private Integer opponentScore;
  private Integer numberOfPlayerMoves;

  public AutoValueGameSimulationResultBuilder() {
  }

  @Override
  public GameSimulationResult.Builder lastWordPlayed(String lastWordPlayed) {
    if (lastWordPlayed == null) {
      throw new NullPointerException("Null lastWordPlayed");
    }
    this.lastWordPlayed = lastWordPlayed;
    return this;
  }

  @Override
  public GameSimulationResult.Builder lastWordPlayedScore(int lastWordPlayedScore) {
    // There is no range check: negative scores and counts are accepted as given.
    this.lastWordPlayedScore = lastWordPlayedScore;
    return this;
  }

  @Override
  public GameSimulationResult.Builder currentUserScore(int currentUserScore) {
    this.currentUserScore = currentUserScore;
    return this;
  }

  @Override
  public GameSimulationResult.Builder opponentScore(int opponentScore) {
    this.opponentScore = opponentScore;
    return this;
  }

  @Override
  public GameSimulationResult.Builder numberOfPlayerMoves(int numberOfPlayerMoves) {
    this.numberOfPlayerMoves = numberOfPlayerMoves;
    return this;
  }

  @Override
  public GameSimulationResult build() {
    // A builder given only lastWordPlayed and currentUserScore fails with "Missing required
    // properties: lastWordPlayedScore opponentScore numberOfPlayerMoves".
    String missing = "";
    if (this.lastWordPlayed == null) {
      missing += " lastWordPlayed";
    }
    if (this.lastWordPlayedScore == null) {
      missing += " lastWordPlayedScore";
    }
    if (this.currentUserScore == null) {
      missing += " currentUserScore";
    }
    if (this.opponentScore == null) {
      missing += " opponentScore";
    }
    if (this.numberOfPlayerMoves == null) {
      missing += " numberOfPlayerMoves";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The four Integer fields unbox into Value's int parameters here and cannot throw on null,
    // because build() has already thrown if any was null; the builder keeps its values, so build()
    // may run again.
    return new Value(
          this.lastWordPlayed,
          this.lastWordPlayedScore,
          this.currentUserScore,
          this.opponentScore,
          this.numberOfPlayerMoves);
  }

  /**
   * Private, so no code outside this builder can construct a result directly, and build() is the
   * only path to one.
   */
  private static final class Value extends GameSimulationResult {
    private final String lastWordPlayed;
    private final int lastWordPlayedScore;
    private final int currentUserScore;
    private final int opponentScore;
    private final int numberOfPlayerMoves;

    Value(
        String lastWordPlayed,
        int lastWordPlayedScore,
        int currentUserScore,
        int opponentScore,
        int numberOfPlayerMoves) {
      // Repeats the null check that build() already made, so a Value never holds a null word
      // however it is constructed within this class.
      if (lastWordPlayed == null) {
        throw new NullPointerException("Null lastWordPlayed");
      }
      this.lastWordPlayed = lastWordPlayed;
      this.lastWordPlayedScore = lastWordPlayedScore;
      this.currentUserScore = currentUserScore;
      this.opponentScore = opponentScore;
      this.numberOfPlayerMoves = numberOfPlayerMoves;
    }

    @Override
    public String lastWordPlayed() {
      return lastWordPlayed;
    }

    @Override
    public int lastWordPlayedScore() {
      return lastWordPlayedScore;
    }

    @Override
    public int currentUserScore() {
      return currentUserScore;
    }

    @Override
    public int opponentScore() {
      return opponentScore;
    }

    @Override
    public int numberOfPlayerMoves() {
      return numberOfPlayerMoves;
    }

    @Override
    public String toString() {
      return "GameSimulationResult{"
          + "lastWordPlayed=" + lastWordPlayed + ", "
          + "lastWordPlayedScore=" + lastWordPlayedScore + ", "
          + "currentUserScore=" + currentUserScore + ", "
          + "opponentScore=" + opponentScore + ", "
          + "numberOfPlayerMoves=" + numberOfPlayerMoves
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GameSimulationResult) {
        GameSimulationResult that = (GameSimulationResult) o;
        // Compares against any GameSimulationResult through its accessors: the word by String
        // equality, the four ints by ==.
        return this.lastWordPlayed.equals(that.lastWordPlayed())
            && this.lastWordPlayedScore == that.lastWordPlayedScore()
            && this.currentUserScore == that.currentUserScore()
            && this.opponentScore == that.opponentScore()
            && this.numberOfPlayerMoves == that.numberOfPlayerMoves();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Follows the same order as equals: multiply by 1000003, then XOR in the next property, with
      // the ints XOR-ed in directly as their own hashes.
      int h = 1;
      h *= 1000003;
      h ^= this.lastWordPlayed.hashCode();
      h *= 1000003;
      h ^= this.lastWordPlayedScore;
      h *= 1000003;
      h ^= this.currentUserScore;
      h *= 1000003;
      h ^= this.opponentScore;
      h *= 1000003;
      h ^= this.numberOfPlayerMoves;
      return h;
    }
  }
}
