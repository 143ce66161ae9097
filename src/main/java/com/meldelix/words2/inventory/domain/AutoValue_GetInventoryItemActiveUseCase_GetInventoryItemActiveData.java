/*
 * Immutable value holding an item type and a store subtab, built through
 * GetInventoryItemActiveData.create. Both fields are required, and equals and hashCode cover both.
 * Two requests for the same item in the same subtab therefore compare equal and can serve as map
 * keys.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;

/**
 * Value class of {@link GetInventoryItemActiveUseCase.GetInventoryItemActiveData}.
 */
final class AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData extends GetInventoryItemActiveUseCase.GetInventoryItemActiveData {
  private final InventoryItemType itemType;
  private final StoreSubtab categoryType;

  AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData(
      InventoryItemType itemType,
      StoreSubtab categoryType) {
    // The null checks run in field order, so a call with both arguments null reports itemType.
    if (itemType == null) {
      throw new NullPointerException("Null itemType");
    }
    this.itemType = itemType;
    if (categoryType == null) {
      throw new NullPointerException("Null categoryType");
    }
    this.categoryType = categoryType;
  }

  @Override
  public InventoryItemType itemType() {
    return itemType;
  }

  @Override
  public StoreSubtab categoryType() {
    return categoryType;
  }

  @Override
  public String toString() {
    return "GetInventoryItemActiveData{"
        + "itemType=" + itemType + ", "
        + "categoryType=" + categoryType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GetInventoryItemActiveData, not only this class, and compares through the
    // accessors.
    if (o instanceof GetInventoryItemActiveUseCase.GetInventoryItemActiveData) {
      GetInventoryItemActiveUseCase.GetInventoryItemActiveData that = (GetInventoryItemActiveUseCase.GetInventoryItemActiveData) o;
      return this.itemType.equals(that.itemType())
          && this.categoryType.equals(that.categoryType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1, h becomes 1000003 and is XORed with the item type's hash. It is then
    // multiplied by 1000003 again and XORed with the subtab's hash, so the two fields weigh
    // differently.
    int h = 1;
    h *= 1000003;
    h ^= itemType.hashCode();
    h *= 1000003;
    h ^= categoryType.hashCode();
    return h;
  }
}
