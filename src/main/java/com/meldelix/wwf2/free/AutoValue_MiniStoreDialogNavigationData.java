package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;

/**
 * Value class of {@link MiniStoreDialogNavigationData}.
 */
public final class AutoValue_MiniStoreDialogNavigationData extends MiniStoreDialogNavigationData {
  private final InventoryItemType toItemType;
  private final InventoryItemType fromItemType;

  public AutoValue_MiniStoreDialogNavigationData(
      InventoryItemType toItemType,
      @Nullable InventoryItemType fromItemType) {
    if (toItemType == null) {
      throw new NullPointerException("Null toItemType");
    }
    this.toItemType = toItemType;
    this.fromItemType = fromItemType;
  }

  @Override
  public InventoryItemType toItemType() {
    return toItemType;
  }

  @Override
  @Nullable
  public InventoryItemType fromItemType() {
    return fromItemType;
  }

  @Override
  public String toString() {
    return "MiniStoreDialogNavigationData{"
        + "toItemType=" + toItemType + ", "
        + "fromItemType=" + fromItemType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MiniStoreDialogNavigationData) {
      MiniStoreDialogNavigationData that = (MiniStoreDialogNavigationData) o;
      return this.toItemType.equals(that.toItemType())
          && (this.fromItemType == null ? that.fromItemType() == null : this.fromItemType.equals(that.fromItemType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.toItemType.hashCode();
    h *= 1000003;
    h ^= (fromItemType == null) ? 0 : this.fromItemType.hashCode();
    return h;
  }
}
