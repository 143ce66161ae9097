/*
 * Wrapper for the list of item-use entries built by its Gson adapter; it passes the list to
 * BaseUseInventoryItemDatas.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseInventoryItemDatas;

import java.util.List;

final class AutoValue_UseInventoryItemDatas extends BaseUseInventoryItemDatas {

  AutoValue_UseInventoryItemDatas(
      List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    super(useInventoryItemDatas);
  }

}
