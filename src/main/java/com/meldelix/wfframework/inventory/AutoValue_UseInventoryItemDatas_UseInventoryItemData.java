/*
 * Value class holding one inventory item use: key, number of uses, timestamp and pending-retry
 * flag. All four go to the base constructor.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.wwf2.free.UseInventoryItemDataBase;

final class AutoValue_UseInventoryItemDatas_UseInventoryItemData extends UseInventoryItemDataBase {

  AutoValue_UseInventoryItemDatas_UseInventoryItemData(
      String key,
      int numUses,
      long timestamp,
      boolean isPendingRetry) {
    super(key, numUses, timestamp, isPendingRetry);
  }
}
