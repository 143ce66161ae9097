/*
 * Holds a move index, a user id and the ordered list of PartialMove values for one intermediate
 * game state. The list is required but is neither copied nor checked for null entries, so the
 * instance reflects whatever the caller later does to that list. equals and hashCode combine all
 * three values, and the list is compared and hashed element by element in order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove;
import java.util.List;

/**
 * Holds the values of a {@link UseSwapPlusResult.GameData.IntermediateState} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseSwapPlusResultIntermediateState extends UseSwapPlusResult.GameData.IntermediateState {
  private final int moveIndex;
  private final int userId;
  private final List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves;

  protected BaseUseSwapPlusResultIntermediateState(
      int moveIndex,
      int userId,
      List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves) {
    // moveIndex and userId are taken as given; no range is enforced, so negative values are kept.
    this.moveIndex = moveIndex;
    this.userId = userId;
    if (partialMoves == null) {
      throw new NullPointerException("Null partialMoves");
    }
    this.partialMoves = partialMoves;
  }

  @Override
  public int moveIndex() {
    return moveIndex;
  }

  @Override
  public int userId() {
    return userId;
  }

  @Override
  public List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves() {
    return partialMoves;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult.GameData.IntermediateState{"
        + "moveIndex=" + moveIndex + ", "
        + "userId=" + userId + ", "
        + "partialMoves=" + partialMoves
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read only through the IntermediateState accessors, so the comparison
    // works across implementations.
    if (o instanceof UseSwapPlusResult.GameData.IntermediateState) {
      UseSwapPlusResult.GameData.IntermediateState that = (UseSwapPlusResult.GameData.IntermediateState) o;
      // The two int comparisons come first, and && stops at the first mismatch, so the list is
      // compared only when both ints match.
      return this.moveIndex == that.moveIndex()
          && this.userId == that.userId()
          && this.partialMoves.equals(that.partialMoves());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Ints are XORed in directly. For example, moveIndex 3 turns 1000003 into 1000000 before the
    // next multiply.
    h ^= this.moveIndex;
    h *= 1000003;
    h ^= this.userId;
    h *= 1000003;
    // The list's hash depends on element order, in line with the order-sensitive comparison in
    // equals.
    h ^= this.partialMoves.hashCode();
    return h;
  }
}
