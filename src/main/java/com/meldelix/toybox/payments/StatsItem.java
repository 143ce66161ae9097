/*
 * Sends CONFIRM_NOTIFICATIONS for the given notification ids and returns the market's request id;
 * it keeps the base class's empty onResponse.
 */
package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Tells the market that the given notifications were handled, so it stops sending them.
 */
class StatsItem extends StoreListener {
    private final String[] notifyIds;

    StatsItem(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    protected long run() throws RemoteException {
        Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
        request.putStringArray("NOTIFY_IDS", notifyIds);
        Bundle response = BillingService.marketService.sendBillingRequest(request);
        // -1 when the reply has no id, so no later response is matched to this request.
        return response.getLong("REQUEST_ID", BILLING_RESPONSE_INVALID_REQUEST_ID);
    }
}
