package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase$GetInventoryItemActiveData;

/**
 * Value class of {@link GetInventoryItemActiveUseCase$GetInventoryItemActiveData}.
 */
public final class AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData extends GetInventoryItemActiveUseCase$GetInventoryItemActiveData {
  private final InventoryItemType type;
  private final StoreSubtab subtab;

  public AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData(
      InventoryItemType type,
      StoreSubtab subtab) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (subtab == null) {
      throw new NullPointerException("Null subtab");
    }
    this.subtab = subtab;
  }

  @Override
  public InventoryItemType type() {
    return type;
  }

  @Override
  public StoreSubtab subtab() {
    return subtab;
  }

  @Override
  public String toString() {
    return "GetInventoryItemActiveUseCase$GetInventoryItemActiveData{"
        + "type=" + type + ", "
        + "subtab=" + subtab
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetInventoryItemActiveUseCase$GetInventoryItemActiveData) {
      GetInventoryItemActiveUseCase$GetInventoryItemActiveData that = (GetInventoryItemActiveUseCase$GetInventoryItemActiveData) o;
      return this.type.equals(that.type())
          && this.subtab.equals(that.subtab());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.subtab.hashCode();
    return h;
  }
}
