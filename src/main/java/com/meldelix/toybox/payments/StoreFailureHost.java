/*
 * Sends CHECK_BILLING_SUPPORTED and reports billing as supported only when RESPONSE_CODE equals
 * RESULT_OK's position, 0; Bundle.getInt also returns 0 when the code is missing.
 */
package com.meldelix.toybox.payments;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Asks the market whether in-app billing is supported; the answer goes to the registered
 * PurchaseObserver.
 */
class StoreFailureHost extends StoreListener {

    StoreFailureHost(BillingService service) {
        // Not started by a start command, so it never stops the service.
        super(service, -1);
    }

    @Override
    protected long run() throws RemoteException {
        Bundle response = BillingService.marketService.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
        int responseCode = response.getInt("RESPONSE_CODE");
        FooterItem.checkBillingSupportedResponse(responseCode == ResponseCode.RESULT_OK.ordinal());
        // The answer is delivered inside run, so no request id is kept and onResponse is never
        // reached.
        return BILLING_RESPONSE_INVALID_REQUEST_ID;
    }
}
