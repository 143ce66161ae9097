/* Stand-in for the Amazon In-App Purchasing SDK's ImplementationFactory (not served): its response handler takes no purchase from a response. */
package com.amazon.inapp.purchasing;

import android.content.Context;
import android.content.Intent;

public final class ImplementationFactory {
    private static final ResponseHandler RESPONSE_HANDLER = new ResponseHandler() {
        @Override
        public void handleResponse(Context context, Intent intent) {
            // No IAP service here: a response carries no purchase, so nothing is delivered.
        }
    };

    private ImplementationFactory() {
    }

    public static ResponseHandler getResponseHandler() {
        return RESPONSE_HANDLER;
    }
}
