/*
 * Input for GetInventoryItemActiveUseCase, pairing an inventory item type with a store subtab.
 * create builds it through the generated AutoValue_ subclass.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData;

public abstract class GetInventoryItemActiveUseCase$GetInventoryItemActiveData
{
  public abstract InventoryItemType type();

  public abstract StoreSubtab subtab();

  public static GetInventoryItemActiveUseCase$GetInventoryItemActiveData create(final InventoryItemType type, final StoreSubtab subtab)
  {
    return new AutoValue_GetInventoryItemActiveUseCase_GetInventoryItemActiveData(type, subtab);
  }
}
