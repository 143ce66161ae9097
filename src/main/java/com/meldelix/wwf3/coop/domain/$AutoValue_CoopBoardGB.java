/*
 * Stores a board's game id, mode, seed, language and moves, rejecting a null language or move
 * list, and gives them equality, hashing and text. Moves are compared with the list's equals, and
 * CoopMove keeps Object's equals, so two boards match only when they share the same move objects.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.meldelix.wwf3.coop.data.CoopMove;
import java.util.List;

/**
 * Holds the values of a {@link CoopBoardGB} and gives it value semantics; the AutoValue_ class adds
 * its constructor and Gson adapter.
 */
abstract class $AutoValue_CoopBoardGB extends CoopBoardGB {
  private final long gameId;
  private final int gameMode;
  private final int seed;
  private final String gameLang;
  private final List<CoopMove> moves;

  $AutoValue_CoopBoardGB(
      long gameId,
      int gameMode,
      int seed,
      String gameLang,
      List<CoopMove> moves) {
    // The three numbers are primitives and cannot be null, so only the language and the move list
    // are checked.
    this.gameId = gameId;
    this.gameMode = gameMode;
    this.seed = seed;
    if (gameLang == null) {
      throw new NullPointerException("Null gameLang");
    }
    this.gameLang = gameLang;
    if (moves == null) {
      throw new NullPointerException("Null moves");
    }
    this.moves = moves;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public int gameMode() {
    return gameMode;
  }

  @Override
  public int seed() {
    return seed;
  }

  @Override
  public String gameLang() {
    return gameLang;
  }

  @Override
  public List<CoopMove> moves() {
    return moves;
  }

  @Override
  public String toString() {
    return "CoopBoardGB{"
        + "gameId=" + gameId + ", "
        + "gameMode=" + gameMode + ", "
        + "seed=" + seed + ", "
        + "gameLang=" + gameLang + ", "
        + "moves=" + moves
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopBoardGB) {
      CoopBoardGB that = (CoopBoardGB) o;
      return this.gameId == that.gameId()
          && this.gameMode == that.gameMode()
          && this.seed == that.seed()
          && this.gameLang.equals(that.gameLang())
          && this.moves.equals(that.moves());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long game id folds its high half into its low half. gameId 7 contributes 7, while gameId
    // -1 contributes 0 because both halves are all ones.
    h ^= (int) ((gameId >>> 32) ^ gameId);
    h *= 1000003;
    // Int fields are XORed in directly, with no folding.
    h ^= gameMode;
    h *= 1000003;
    h ^= seed;
    h *= 1000003;
    h ^= gameLang.hashCode();
    h *= 1000003;
    h ^= moves.hashCode();
    return h;
  }
}
