/*
 * Stores the four values of a use-inventory-item record once at construction and returns them
 * unchanged through the accessors. equals and hashCode are built from the same four values. Two
 * instances with the same key, use count, game id and offline flag therefore compare equal and
 * hash alike, so they can serve as map keys or set members. key is the only value checked for
 * null; the other three are primitives.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas.UseInventoryItemData;

/**
 * Holds the values of a {@link UseInventoryItemDatas.UseInventoryItemData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.inventory.data only adds its constructor.
 */
public abstract class BaseUseInventoryItemData extends UseInventoryItemDatas.UseInventoryItemData {
  private final String key;
  private final int numUses;
  private final long gameId;
  private final boolean isGameOffline;

  /**
   * Rejecting a null key here lets equals and hashCode call methods on key without their own null
   * checks.
   */
  protected BaseUseInventoryItemData(
      String key,
      int numUses,
      long gameId,
      boolean isGameOffline) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.numUses = numUses;
    this.gameId = gameId;
    this.isGameOffline = isGameOffline;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public int numUses() {
    return numUses;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public boolean isGameOffline() {
    return isGameOffline;
  }

  @Override
  public String toString() {
    return "UseInventoryItemDatas.UseInventoryItemData{"
        + "key=" + key + ", "
        + "numUses=" + numUses + ", "
        + "gameId=" + gameId + ", "
        + "isGameOffline=" + isGameOffline
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any UseInventoryItemData, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof UseInventoryItemDatas.UseInventoryItemData) {
      UseInventoryItemDatas.UseInventoryItemData that = (UseInventoryItemDatas.UseInventoryItemData) o;
      return this.key.equals(that.key())
          && this.numUses == that.numUses()
          && this.gameId == that.gameId()
          && this.isGameOffline == that.isGameOffline();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying the running value by 1000003, which wraps on int
    // overflow, and then XORing in the field's hash. Because of this, the order of the fields
    // affects the result.
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.numUses;
    h *= 1000003;
    // Folds the long into an int the same way Long.hashCode does. For gameId 4294967297, the high
    // half is 1 and the low half is 1, so the folded value is 0.
    h ^= (int) ((this.gameId >>> 32) ^ this.gameId);
    h *= 1000003;
    // Uses 1231 and 1237, the values Boolean.hashCode returns for true and false.
    h ^= this.isGameOffline ? 1231 : 1237;
    return h;
  }
}
