/*
 * Immutable record of one user's progress on one tileset. Only tilesetId must be non-null; the two
 * counts and completedAt accept any value. equals compares all four fields, and hashCode folds
 * them in the same order, so equal records hash alike.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;

/**
 * Holds the values of a {@link CustomTilesetUserDataInventoryResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.customtile.data.responses only adds its constructor.
 */
public abstract class $AutoValue_CustomTilesetUserDataInventoryResponse extends CustomTilesetUserDataInventoryResponse {
  private final String tilesetId;
  private final int collectionProgress;
  private final int collectionTarget;
  private final long completedAt;

  protected $AutoValue_CustomTilesetUserDataInventoryResponse(
      String tilesetId,
      int collectionProgress,
      int collectionTarget,
      long completedAt) {
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    // The counts and the timestamp are stored without checks, so progress above the target or
    // negative values are kept as they were given.
    this.collectionProgress = collectionProgress;
    this.collectionTarget = collectionTarget;
    this.completedAt = completedAt;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public int collectionProgress() {
    return collectionProgress;
  }

  @Override
  public int collectionTarget() {
    return collectionTarget;
  }

  @Override
  public long completedAt() {
    return completedAt;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataInventoryResponse{"
        + "tilesetId=" + tilesetId + ", "
        + "collectionProgress=" + collectionProgress + ", "
        + "collectionTarget=" + collectionTarget + ", "
        + "completedAt=" + completedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataInventoryResponse) {
      CustomTilesetUserDataInventoryResponse that = (CustomTilesetUserDataInventoryResponse) o;
      // The numbers compare with == and the id with String.equals. The other object may be any
      // implementation of the response type, because it is read through its accessors.
      return this.tilesetId.equals(that.tilesetId())
          && this.collectionProgress == that.collectionProgress()
          && this.collectionTarget == that.collectionTarget()
          && this.completedAt == that.completedAt();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.tilesetId.hashCode();
    h *= 1000003;
    // Both ints are XORed in unchanged, so each count acts as its own hash.
    h ^= this.collectionProgress;
    h *= 1000003;
    h ^= this.collectionTarget;
    h *= 1000003;
    // completedAt is folded into an int by XORing its high and low 32 bits, as Long.hashCode does.
    // For example, 4294967297 (high half 1, low half 1) folds to 0, and so does -1.
    h ^= (int) ((this.completedAt >>> 32) ^ this.completedAt);
    return h;
  }
}
