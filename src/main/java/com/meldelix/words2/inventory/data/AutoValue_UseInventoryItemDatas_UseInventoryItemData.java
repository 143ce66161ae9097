/*
 * One item use built by its Gson adapter from key, numUses, gameId and isGameOffline, all passed
 * to BaseUseInventoryItemData.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseUseInventoryItemData;

final class AutoValue_UseInventoryItemDatas_UseInventoryItemData extends BaseUseInventoryItemData {

  AutoValue_UseInventoryItemDatas_UseInventoryItemData(
      String key,
      int numUses,
      long gameId,
      boolean isGameOffline) {
    super(key, numUses, gameId, isGameOffline);
  }

}
