/*
 * Value class holding the list of inventory item uses. The list goes unchanged to the
 * InventoryItemDatasBase constructor.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.wwf2.free.InventoryItemDatasBase;

import java.util.List;

final class AutoValue_UseInventoryItemDatas extends InventoryItemDatasBase {

  AutoValue_UseInventoryItemDatas(
      List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    super(useInventoryItemDatas);
  }
}
