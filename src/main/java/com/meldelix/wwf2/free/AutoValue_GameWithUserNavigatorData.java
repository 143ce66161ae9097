/*
 * Holds an opponent id and a mostRecent flag, with no null checks because both are primitives.
 * equals compares them with ==, and hashCode folds the long id into an int and mixes in the flag.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.game.ui.GameWithUserNavigatorData;

/**
 * Value class of {@link GameWithUserNavigatorData}.
 */
public final class AutoValue_GameWithUserNavigatorData extends GameWithUserNavigatorData {
  private final long opponentId;
  private final boolean mostRecent;

  public AutoValue_GameWithUserNavigatorData(
      long opponentId,
      boolean mostRecent) {
    this.opponentId = opponentId;
    this.mostRecent = mostRecent;
  }

  @Override
  public long opponentId() {
    return opponentId;
  }

  @Override
  public boolean mostRecent() {
    return mostRecent;
  }

  @Override
  public String toString() {
    return "GameWithUserNavigatorData{"
        + "opponentId=" + opponentId + ", "
        + "mostRecent=" + mostRecent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameWithUserNavigatorData) {
      GameWithUserNavigatorData that = (GameWithUserNavigatorData) o;
      return this.opponentId == that.opponentId()
          && this.mostRecent == that.mostRecent();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XORs the id's high and low 32 bits, so opponentId 0x300000001 contributes 3 XOR 1 = 2.
    h ^= (int) ((this.opponentId >>> 32) ^ this.opponentId);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.mostRecent ? 1231 : 1237;
    return h;
  }
}
