/* Stand-in for the Amazon In-App Purchasing SDK's ResponseHandler (not served): handles a response sent by the IAP service. */
package com.amazon.inapp.purchasing;

import android.content.Context;
import android.content.Intent;

public interface ResponseHandler {

    void handleResponse(Context context, Intent intent);
}
