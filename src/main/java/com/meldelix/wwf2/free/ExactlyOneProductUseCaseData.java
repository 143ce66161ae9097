/*
 * Immutable pair of an inventory item type and a store view context that compares by value with
 * any implementation of the use case's Data type; both parts are required, so no method below has
 * to handle null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView;

/**
 * Value class of {@link GetPackagesContainingExactlyOneProductUseCase.Data}.
 */
public final class ExactlyOneProductUseCaseData extends GetPackagesContainingExactlyOneProductUseCase.Data {
  private final InventoryItemType inventoryItemType;
  private final StoreView.StoreViewContext storeViewContext;

  /**
   * The checks run in argument order, so if both arguments are null the exception names
   * inventoryItemType.
   */
  public ExactlyOneProductUseCaseData(
      InventoryItemType inventoryItemType,
      StoreView.StoreViewContext storeViewContext) {
    if (inventoryItemType == null) {
      throw new NullPointerException("Null inventoryItemType");
    }
    this.inventoryItemType = inventoryItemType;
    if (storeViewContext == null) {
      throw new NullPointerException("Null storeViewContext");
    }
    this.storeViewContext = storeViewContext;
  }

  @Override
  public InventoryItemType inventoryItemType() {
    return inventoryItemType;
  }

  @Override
  public StoreView.StoreViewContext storeViewContext() {
    return storeViewContext;
  }

  @Override
  public String toString() {
    return "Data{"
        + "inventoryItemType=" + inventoryItemType + ", "
        + "storeViewContext=" + storeViewContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object through its accessors, so an instance of a different Data
    // implementation with equal parts also counts as equal.
    if (o instanceof GetPackagesContainingExactlyOneProductUseCase.Data) {
      GetPackagesContainingExactlyOneProductUseCase.Data that = (GetPackagesContainingExactlyOneProductUseCase.Data) o;
      return this.inventoryItemType.equals(that.inventoryItemType())
          && this.storeViewContext.equals(that.storeViewContext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the parts in the order equals compares them: start at 1, then for each part multiply
    // by 1000003 and xor in its hash, letting int overflow wrap.
    int h = 1;
    h *= 1000003;
    h ^= this.inventoryItemType.hashCode();
    h *= 1000003;
    h ^= this.storeViewContext.hashCode();
    return h;
  }
}
