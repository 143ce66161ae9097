/*
 * run sends REQUEST_PURCHASE for one product and hands the buy-page PendingIntent it gets back to
 * FooterItem, which starts it through the observer. The market's later answer comes to onResponse
 * and goes on to the observer together with this request.
 */
package com.meldelix.toybox.payments;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Asks the market to buy one product: the market answers with its buy page, which the registered
 * PurchaseObserver starts.
 */
public class PurchaseRequest extends StoreListener {
    private final String productId;

    public PurchaseRequest(BillingService service, String productId) {
        // Start id -1: the request is made by the app, not by a service start command.
        super(service, -1);
        this.productId = productId;
    }

    @Override
    protected long run() throws RemoteException {
        Bundle request = makeRequestBundle("REQUEST_PURCHASE");
        request.putString("ITEM_ID", productId);
        Bundle response = BillingService.marketService.sendBillingRequest(request);
        PendingIntent pendingIntent = response.getParcelable("PURCHASE_INTENT");
        // Without a buy page there is nothing to show, so the request counts as failed and gets no
        // request id.
        if (pendingIntent == null) {
            return BILLING_RESPONSE_INVALID_REQUEST_ID;
        }
        // An empty fill-in intent leaves the market's intent unchanged.
        FooterItem.buyPageIntentResponse(pendingIntent, new Intent());
        return response.getLong("REQUEST_ID", BILLING_RESPONSE_INVALID_REQUEST_ID);
    }

    @Override
    protected void onResponse(ResponseCode responseCode) {
        FooterItem.responseCodeReceived(this, responseCode);
    }
}
