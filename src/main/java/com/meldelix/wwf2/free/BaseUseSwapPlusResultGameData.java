/*
 * Holds a game id and the IntermediateState reached in that game, compared by value. gameId is a
 * primitive long and needs no check. intermediateState must not be null, which lets equals and
 * hashCode call its methods directly. hashCode folds the long id into an int before mixing it with
 * the state's hash.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;

/**
 * Holds the values of a {@link UseSwapPlusResult.GameData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseSwapPlusResultGameData extends UseSwapPlusResult.GameData {
  private final long gameId;
  private final UseSwapPlusResult.GameData.IntermediateState intermediateState;

  protected BaseUseSwapPlusResultGameData(
      long gameId,
      UseSwapPlusResult.GameData.IntermediateState intermediateState) {
    this.gameId = gameId;
    // A null state throws here, so no instance with a missing state is ever returned, even though
    // gameId has already been assigned.
    if (intermediateState == null) {
      throw new NullPointerException("Null intermediateState");
    }
    this.intermediateState = intermediateState;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public UseSwapPlusResult.GameData.IntermediateState intermediateState() {
    return intermediateState;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult.GameData{"
        + "gameId=" + gameId + ", "
        + "intermediateState=" + intermediateState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData) {
      UseSwapPlusResult.GameData that = (UseSwapPlusResult.GameData) o;
      // Compares the id by value with == and the state through its own equals.
      return this.gameId == that.gameId()
          && this.intermediateState.equals(that.intermediateState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For gameId 7 the high half is 0, so the folded value is 7. Negative ids fold their sign bits
    // in: for -1, 0xFFFFFFFF XOR 0xFFFFFFFF gives 0.
    h ^= (int) ((this.gameId >>> 32) ^ this.gameId);
    h *= 1000003;
    h ^= this.intermediateState.hashCode();
    return h;
  }
}
