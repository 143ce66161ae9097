/*
 * Immutable pair of inventory item types for the mini store dialog: `toItemType` is required and
 * `fromItemType` may be null. `equals` accepts any `MiniStoreDialogNavigationData` and compares
 * `fromItemType` null-safely, and `hashCode` gives a null `fromItemType` the value 0.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.MiniStoreDialogNavigationData;

/**
 * Value class of {@link MiniStoreDialogNavigationData}.
 */
public final class MiniStoreDialogNavigationDataValue extends MiniStoreDialogNavigationData {
  private final InventoryItemType fromItemType;
  private final InventoryItemType toItemType;

  /**
   * Takes `toItemType` first and `fromItemType` second, the reverse of the field and `toString`
   * order. Both have the same type, so swapped arguments still compile; only a null `toItemType`
   * is caught.
   */
  public MiniStoreDialogNavigationDataValue(
      InventoryItemType toItemType,
      @Nullable InventoryItemType fromItemType) {
    if (toItemType == null) {
      throw new NullPointerException("Null toItemType");
    }
    this.toItemType = toItemType;
    this.fromItemType = fromItemType;
  }

  @Override
  @Nullable
  public InventoryItemType fromItemType() {
    return fromItemType;
  }

  @Override
  public InventoryItemType toItemType() {
    return toItemType;
  }

  @Override
  public String toString() {
    return "MiniStoreDialogNavigationData{"
        + "fromItemType=" + fromItemType + ", "
        + "toItemType=" + toItemType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MiniStoreDialogNavigationData) {
      MiniStoreDialogNavigationData that = (MiniStoreDialogNavigationData) o;
      // A null `fromItemType` matches only another null; `toItemType` is never null, so it is
      // compared directly.
      return (this.fromItemType == null ? that.fromItemType() == null : this.fromItemType.equals(that.fromItemType()))
          && this.toItemType.equals(that.toItemType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes `fromItemType` first (0 when null) and `toItemType` second, in the same order that
    // `equals` compares them.
    int h = 1;
    h *= 1000003;
    h ^= (fromItemType == null) ? 0 : this.fromItemType.hashCode();
    h *= 1000003;
    h ^= this.toItemType.hashCode();
    return h;
  }
}
