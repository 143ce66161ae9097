/*
 * Abstract inventory item exposing a key, quantity, expiry and type; create builds instances as
 * InventoryItemValue.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.InventoryItemValue;

import java.util.Date;

public abstract class InventoryItem {
    /**
     * Arguments go to InventoryItemValue in the same order, without checks.
     */
    public static InventoryItem create(final String key,
                                       final long quantity,
                                       final Date expiry,
                                       final InventoryItemType type) {
        return new InventoryItemValue (key,
                             quantity, expiry, type);
    }

    public abstract String key();
    public abstract long quantity();

    public abstract Date expiry();

    public abstract InventoryItemType type();
}
