/*
 * Sends GET_PURCHASE_INFORMATION with a fresh nonce from StatsItemType. The nonce stays known
 * until a signed reply carrying it is checked, or until the request fails.
 */
package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Asks the market for the orders behind the given notifications; they arrive later in a
 * PURCHASE_STATE_CHANGED intent, signed and carrying the nonce sent here.
 */
class PurchaseInfoRequest extends StoreListener {
    private final String[] notifyIds;
    /**
     * Kept from run so that onResponse can discard it.
     */
    private long nonce;

    PurchaseInfoRequest(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    protected long run() throws RemoteException {
        // Recorded before sending, so even a reply that arrives at once finds the nonce known.
        nonce = StatsItemType.generateNonce();
        Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
        request.putLong("NONCE", nonce);
        request.putStringArray("NOTIFY_IDS", notifyIds);
        Bundle response = BillingService.marketService.sendBillingRequest(request);
        // -1 when the market gives no id; runIfConnected then leaves the request out of
        // requestsById.
        return response.getLong("REQUEST_ID", BILLING_RESPONSE_INVALID_REQUEST_ID);
    }

    @Override
    protected void onResponse(ResponseCode responseCode) {
        // The orders never come when the request failed: forget its nonce.
        if (responseCode != ResponseCode.RESULT_OK) {
            StatsItemType.removeNonce(nonce);
        }
    }
}
