/*
 * Immutable value holding an item type, a store product and a store subtab, used as input to
 * ToggleInventoryItemUseCase. All three are required, and equals and hashCode cover all three. The
 * product's own equals and hashCode therefore decide whether two values match.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;

/**
 * Value class of {@link ToggleInventoryItemUseCase.ToggleInventoryItemData}.
 */
final class AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData extends ToggleInventoryItemUseCase.ToggleInventoryItemData {
  private final InventoryItemType itemType;
  private final Product product;
  private final StoreSubtab categoryType;

  AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData(
      InventoryItemType itemType,
      Product product,
      StoreSubtab categoryType) {
    // Each argument is checked just before its field is set, so the NullPointerException names the
    // first null in the order itemType, product, categoryType.
    if (itemType == null) {
      throw new NullPointerException("Null itemType");
    }
    this.itemType = itemType;
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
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
  public Product product() {
    return product;
  }

  @Override
  public StoreSubtab categoryType() {
    return categoryType;
  }

  @Override
  public String toString() {
    return "ToggleInventoryItemData{"
        + "itemType=" + itemType + ", "
        + "product=" + product + ", "
        + "categoryType=" + categoryType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ToggleInventoryItemData is compared through its accessors, so another implementation of
    // the abstract type can equal this one.
    if (o instanceof ToggleInventoryItemUseCase.ToggleInventoryItemData) {
      ToggleInventoryItemUseCase.ToggleInventoryItemData that = (ToggleInventoryItemUseCase.ToggleInventoryItemData) o;
      return this.itemType.equals(that.itemType())
          && this.product.equals(that.product())
          && this.categoryType.equals(that.categoryType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field in turn is folded in by multiplying by 1000003 and XORing its
    // hash. With three fields the multiplier is applied three times.
    int h = 1;
    h *= 1000003;
    h ^= itemType.hashCode();
    h *= 1000003;
    h ^= product.hashCode();
    h *= 1000003;
    h ^= categoryType.hashCode();
    return h;
  }
}
