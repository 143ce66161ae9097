/*
 * Maps the market's integer purchase state to a constant by position, so reordering the constants
 * would change the mapping.
 */
package com.meldelix.toybox.payments;

/**
 * The state of an order as the market reports it, in the market's numbering (ordinal).
 */
public enum PurchaseState {
    PURCHASED,
    CANCELED,
    REFUNDED;

    /** Unknown values map to CANCELED, so they never count as bought. */
    public static PurchaseState fromValue(int index) {
        PurchaseState[] values = PurchaseState.values();
        // e.g. 3 or -1 gives CANCELED.
        if (index < 0 || index >= values.length) {
            return CANCELED;
        }
        return values[index];
    }
}
