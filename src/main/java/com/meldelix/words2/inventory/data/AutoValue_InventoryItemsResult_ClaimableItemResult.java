/*
 * Claimable item built by its Gson adapter from a parsed id and data, both passed to
 * BaseClaimableItemResult.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseClaimableItemResult;

final class AutoValue_InventoryItemsResult_ClaimableItemResult extends BaseClaimableItemResult {

  AutoValue_InventoryItemsResult_ClaimableItemResult(
      long id,
      InventoryItemsResult.ClaimableItemResult.Data data) {
    super(id, data);
  }

}
