/*
 * Maps one inventory ClaimableItemResult to a domain ClaimableItem. Missing numeric fields become
 * -1 and missing coin products become an empty map.
 */
package com.meldelix.words2.claimable.data;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableItem.ClaimType;
import com.meldelix.words2.inventory.data.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult;
import com.meldelix.words2.inventory.data.InventoryItemsResult.ClaimableItemResult.Data;

import java.util.Collections;

import javax.inject.Inject;

public class ClaimableItemMapper {

    @Inject
    public ClaimableItemMapper(){

    }

    public ClaimableItem tranform(InventoryItemsResult.ClaimableItemResult itemResult){
        InventoryItemsResult.ClaimableItemResult.Data itemData = itemResult.data();
        return ClaimableItem.builder()
                .id(itemResult.id())
                .recipientId(itemData.recipientId() == null ? -1L:itemData.recipientId().longValue())
                .senderId(itemData.senderId() == null ? -1L:itemData.senderId().longValue())
                .coinProducts(itemData.coinProducts() == null?Collections.EMPTY_MAP:itemData.coinProducts())
                .achievementIndex(itemData.achievementTierIndex() == null ? -1:itemData.achievementTierIndex().intValue())
                .achievementId(itemData.achievementId() == null ? -1:itemData.achievementId().intValue())
                .claimType(ClaimableItem.ClaimType.toClaimType(itemResult.data().claimType()))
                .packageIdentifier(itemResult.data().packageIdentifier())
                .build();
    }
}
