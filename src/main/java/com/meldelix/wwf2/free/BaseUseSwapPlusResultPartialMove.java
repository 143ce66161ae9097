/*
 * Represents one partial move: a type string, a creation time, an id, a board checksum and a
 * MetaData value, all fixed at construction. The three reference values are null-checked in
 * parameter order, so the first null one is the one reported. equals compares all five values, and
 * hashCode mixes them in the same order. Two moves with the same id but a different checksum or
 * time are therefore distinct values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData;

/**
 * Holds the values of a {@link UseSwapPlusResult.GameData.IntermediateState.PartialMove} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseSwapPlusResultPartialMove extends UseSwapPlusResult.GameData.IntermediateState.PartialMove {
  private final String type;
  private final long createdAt;
  private final String partialMoveId;
  private final int boardChecksum;
  private final UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData;

  protected BaseUseSwapPlusResultPartialMove(
      String type,
      long createdAt,
      String partialMoveId,
      int boardChecksum,
      UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    // Checks are interleaved with assignments in parameter order. With both type and metaData
    // null, the message names only type.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // createdAt is kept as any long; nothing here enforces a unit or a range.
    this.createdAt = createdAt;
    if (partialMoveId == null) {
      throw new NullPointerException("Null partialMoveId");
    }
    this.partialMoveId = partialMoveId;
    // boardChecksum is stored as received; this class neither computes nor verifies it.
    this.boardChecksum = boardChecksum;
    if (metaData == null) {
      throw new NullPointerException("Null metaData");
    }
    this.metaData = metaData;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public String partialMoveId() {
    return partialMoveId;
  }

  @Override
  public int boardChecksum() {
    return boardChecksum;
  }

  @Override
  public UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData() {
    return metaData;
  }

  @Override
  public String toString() {
    return "UseSwapPlusResult.GameData.IntermediateState.PartialMove{"
        + "type=" + type + ", "
        + "createdAt=" + createdAt + ", "
        + "partialMoveId=" + partialMoveId + ", "
        + "boardChecksum=" + boardChecksum + ", "
        + "metaData=" + metaData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData.IntermediateState.PartialMove) {
      UseSwapPlusResult.GameData.IntermediateState.PartialMove that = (UseSwapPlusResult.GameData.IntermediateState.PartialMove) o;
      // String fields use equals, so ids with equal content but different instances still match;
      // the primitives use ==.
      return this.type.equals(that.type())
          && this.createdAt == that.createdAt()
          && this.partialMoveId.equals(that.partialMoveId())
          && this.boardChecksum == that.boardChecksum()
          && this.metaData.equals(that.metaData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    // createdAt is folded the way Long.hashCode does it. For 4294967296, the high half 1 XOR the
    // low half 0 gives 1.
    h ^= (int) ((this.createdAt >>> 32) ^ this.createdAt);
    h *= 1000003;
    h ^= this.partialMoveId.hashCode();
    h *= 1000003;
    h ^= this.boardChecksum;
    h *= 1000003;
    // metaData's own hashCode is mixed in last, so the hash contract here holds only if MetaData's
    // hashCode agrees with its equals.
    h ^= this.metaData.hashCode();
    return h;
  }
}
