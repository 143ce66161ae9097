package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase$ToggleInventoryItemData;

/**
 * Value class of {@link ToggleInventoryItemUseCase$ToggleInventoryItemData}.
 */
public final class AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData extends ToggleInventoryItemUseCase$ToggleInventoryItemData {
  private final InventoryItemType type;
  private final Product product;
  private final StoreSubtab subtab;

  public AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData(
      InventoryItemType type,
      Product product,
      StoreSubtab subtab) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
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
  public Product product() {
    return product;
  }

  @Override
  public StoreSubtab subtab() {
    return subtab;
  }

  @Override
  public String toString() {
    return "ToggleInventoryItemUseCase$ToggleInventoryItemData{"
        + "type=" + type + ", "
        + "product=" + product + ", "
        + "subtab=" + subtab
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ToggleInventoryItemUseCase$ToggleInventoryItemData) {
      ToggleInventoryItemUseCase$ToggleInventoryItemData that = (ToggleInventoryItemUseCase$ToggleInventoryItemData) o;
      return this.type.equals(that.type())
          && this.product.equals(that.product())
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
    h ^= this.product.hashCode();
    h *= 1000003;
    h ^= this.subtab.hashCode();
    return h;
  }
}
