/*
 * Input for ToggleInventoryItemUseCase, bundling the item type, the store product and the subtab.
 * create builds it through the generated AutoValue_ subclass, and the use case reads all three
 * accessors.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData;

public abstract class ToggleInventoryItemUseCase$ToggleInventoryItemData
{
  public abstract InventoryItemType type();

  public abstract Product product();

  public abstract StoreSubtab subtab();

  public static ToggleInventoryItemUseCase$ToggleInventoryItemData create(InventoryItemType type, Product product, StoreSubtab subtab)
  {
    return new AutoValue_ToggleInventoryItemUseCase_ToggleInventoryItemData(type, product, subtab);
  }
}
