/*
 * An immutable value holder: parse fills one from each order, and it carries that order's fields
 * on to whoever records it.
 */
package com.meldelix.toybox.payments;

/**
 * One order from a verified PURCHASE_STATE_CHANGED payload; receipt is the signed payload it came
 * in.
 */
class StatsProvider {
    final PurchaseState purchaseState;
    /**
     * Null when the order has no notificationId.
     */
    final String notificationId;
    final String productId;
    /**
     * Empty, not null, when the order has none.
     */
    final String orderId;
    final long purchaseTime;
    /**
     * Null when the order has none.
     */
    final String developerPayload;
    final String receipt;

    StatsProvider(PurchaseState purchaseState, String notificationId, String productId, String orderId,
            long purchaseTime, String developerPayload, String receipt) {
        this.purchaseState = purchaseState;
        this.notificationId = notificationId;
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.receipt = receipt;
    }
}
