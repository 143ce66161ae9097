/*
 * A static hub between billing requests and the store screen. The screen registers its
 * PurchaseObserver, and the request classes call the package-private methods here, which forward
 * to that observer or drop the result when none is registered. Every method synchronizes on the
 * class, so register and unregister cannot interleave with a delivery.
 */
package com.meldelix.toybox.payments;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * Hands the billing service's results to the registered PurchaseObserver, if any.
 */
public class FooterItem {
    /**
     * At most one observer; a new register replaces the old one.
     */
    private static PurchaseObserver observer;

    public static synchronized void register(PurchaseObserver purchaseObserver) {
        observer = purchaseObserver;
    }

    public static synchronized void unregister(PurchaseObserver purchaseObserver) {
        // Only the current observer can unregister, so an old screen going away after a newer one
        // registered leaves the newer one in place.
        if (observer == purchaseObserver) {
            observer = null;
        }
    }

    static synchronized void checkBillingSupportedResponse(boolean supported) {
        if (observer != null) {
            observer.onBillingSupported(supported);
        }
    }

    static synchronized void buyPageIntentResponse(PendingIntent pendingIntent, Intent intent) {
        if (observer != null) {
            observer.startBuyPageActivity(pendingIntent, intent);
        }
    }

    static synchronized void responseCodeReceived(PurchaseRequest request, ResponseCode responseCode) {
        if (observer != null) {
            observer.onRequestResponse(request, responseCode);
        }
    }

    /** A verified order: the observer is told of its new state. */
    static synchronized void record(PurchaseState purchaseState, String productId, String orderId, long purchaseTime,
            String developerPayload, String receipt) {
        if (observer != null) {
            observer.postPurchaseStateChange(purchaseState, productId, developerPayload);
        }
    }
}
