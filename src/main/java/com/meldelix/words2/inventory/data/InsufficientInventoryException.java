/*
 * Checked exception that carries the item key and the required quantity, so a caller can react to
 * a shortfall without parsing the message.
 */
package com.meldelix.words2.inventory.data;

/**
 * An item use or purchase asked for more of an inventory item than the user holds.
 */
public class InsufficientInventoryException extends Exception {
    private final String itemKey;
    private final long quantityRequired;

    public InsufficientInventoryException(String itemKey, long quantityRequired) {
        // For itemKey "abc" and quantityRequired 3 the message reads "Insufficient inventory of
        // abc: 3 required".
        super("Insufficient inventory of " + itemKey + ": " + quantityRequired + " required");
        this.itemKey = itemKey;
        this.quantityRequired = quantityRequired;
    }

    public String getItemKey() {
        return itemKey;
    }

    public long getQuantityRequired() {
        return quantityRequired;
    }
}
