/*
 * Converts between domain items and table rows in both directions and holds no state, so one
 * instance can serve any number of conversions.
 */
package com.meldelix.words2.inventory.data;

import javax.inject.Inject;

/**
 * Maps inventory table rows to domain inventory items; the key decides the item type.
 */
public class InventoryItemMapper {
    @Inject
    public InventoryItemMapper() {
    }

    public InventoryItem transform(InventoryItemDatabaseEntity entity) {
        return InventoryItem.create(entity.getKey(), entity.getQuantity(), entity.getExpiry(),
                InventoryItemType.fromKey(entity.getKey()));
    }

    /**
     * The table row that stores an inventory item.
     */
    public InventoryItemDatabaseEntity transform(InventoryItem inventoryItem) {
        // The item type is not written, so reading the row back derives it again from the key.
        return new InventoryItemDatabaseEntity(inventoryItem.key(), inventoryItem.quantity(), inventoryItem.expiry());
    }
}
