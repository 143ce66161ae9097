/*
 * Subclasses supply run and may override onResponse. execute sends at once when
 * BillingService.marketService is bound; otherwise it asks the service to bind and queues itself
 * in pendingRequests. It returns false only when binding cannot start. After sending, a
 * non-negative request id is stored in requestsById so the market's response can be matched back
 * to the request.
 */
package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

/**
 * One request to the market billing service. It runs at once when the service is bound, or waits
 * in BillingService.pendingRequests until the bind completes; its answer comes back through
 * onResponse, keyed by the request id the market gave.
 */
abstract class StoreListener {
    /**
     * Also what run returns when no later response needs matching.
     */
    static final long BILLING_RESPONSE_INVALID_REQUEST_ID = -1;

    protected final BillingService service;
    /**
     * -1 for requests not tied to a service start command.
     */
    private final int startId;
    protected long requestId;

    StoreListener(BillingService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    public int getStartId() {
        return startId;
    }

    /**
     * Starts the request: true when it ran or was queued for the bind.
     */
    public boolean execute() {
        if (runIfConnected()) {
            return true;
        }
        // If binding cannot start, the request is neither run nor queued, and the caller gets
        // false.
        if (service.bindMarketService()) {
            BillingService.pendingRequests.add(this);
            return true;
        }
        return false;
    }

    /**
     * Runs the request if the market service is bound: true when it was sent.
     */
    boolean runIfConnected() {
        if (BillingService.marketService != null) {
            try {
                requestId = run();
                // Negative ids mean there is no response to route, so nothing is stored.
                if (requestId >= 0) {
                    BillingService.requestsById.put(requestId, this);
                }
                return true;
            } catch (RemoteException e) {
                Log.w("BillingService", "remote billing service crashed");
                // Clearing the binder makes the next execute bind again instead of calling a dead
                // service; this call returns false.
                BillingService.marketService = null;
            }
        }
        return false;
    }

    /** Sends the request; returns the market's request id, or BILLING_RESPONSE_INVALID_REQUEST_ID. */
    protected abstract long run() throws RemoteException;

    /** The market's answer to this request. */
    protected void onResponse(ResponseCode responseCode) {
    }

    protected Bundle makeRequestBundle(String method) {
        Bundle request = new Bundle();
        request.putString("BILLING_REQUEST", method);
        // Every request is marked API version 1 and carries the app's package name.
        request.putInt("API_VERSION", 1);
        request.putString("PACKAGE_NAME", service.getPackageName());
        return request;
    }
}
