/*
 * Claimable item details built by its Gson adapter. All eight values go, in order, to
 * BaseClaimableItemResultData. Only productId is primitive, so with unchanged defaults an absent
 * field gives 0 there and null elsewhere.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.BaseClaimableItemResultData;

import java.util.Map;

final class AutoValue_InventoryItemsResult_ClaimableItemResult_Data extends BaseClaimableItemResultData {

  AutoValue_InventoryItemsResult_ClaimableItemResult_Data(
      String packageIdentifier,
      long productId,
      String claimType,
      Long recipientId,
      Integer achievementId,
      Integer achievementTierIndex,
      Long senderId,
      Map<String, Long> coinProducts) {
    super(packageIdentifier, productId, claimType, recipientId, achievementId, achievementTierIndex,
        senderId, coinProducts);
  }

}
