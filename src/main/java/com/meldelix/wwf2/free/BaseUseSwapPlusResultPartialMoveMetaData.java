/*
 * Wraps a single tileIds string and gives it equality and hashing by content. The string is
 * required and is kept as one opaque value; nothing here splits or parses it. As a result, two
 * strings that differ in any character, spacing or order compare unequal.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData;

/**
 * Holds the values of a {@link UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseSwapPlusResultPartialMoveMetaData extends UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData {
  private final String tileIds;

  protected BaseUseSwapPlusResultPartialMoveMetaData(
      String tileIds) {
    // Refusing null here keeps equals and hashCode free of null checks.
    if (tileIds == null) {
      throw new NullPointerException("Null tileIds");
    }
    this.tileIds = tileIds;
  }

  @Override
  public String tileIds() {
    return tileIds;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData{"
        + "tileIds=" + tileIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData) {
      UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData that = (UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData) o;
      // Compares by exact, case-sensitive String content.
      return this.tileIds.equals(that.tileIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The result is 1000003 XOR the string's hash.
    h ^= this.tileIds.hashCode();
    return h;
  }
}
