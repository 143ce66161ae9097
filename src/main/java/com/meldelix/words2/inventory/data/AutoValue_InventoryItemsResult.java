/*
 * Inventory-items result that its Gson adapter builds from parsed claimable items and inventory
 * JSON; both go straight to the BaseInventoryItemsResult constructor.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.BaseInventoryItemsResult;

import java.util.List;

final class AutoValue_InventoryItemsResult extends BaseInventoryItemsResult {

  AutoValue_InventoryItemsResult(
      List<InventoryItemsResult.ClaimableItemResult> claimableItems,
      JsonObject inventoryItemsJson) {
    super(claimableItems, inventoryItemsJson);
  }

}
