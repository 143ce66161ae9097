/* Stand-in for Amazon Device Messaging (not served): lets the project's code run; the device never supports ADM, so nobody registers. */
package com.amazon.device.messaging;

import android.content.Context;

public class ADM {

    public ADM(Context context) {
    }

    public boolean isSupported() {
        // Always false, unlike on ADM-capable devices.
        return false;
    }

    public String getRegistrationId() {
        return null;
    }

    public void startRegister() {
    }
}
