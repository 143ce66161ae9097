/* Stand-in for Amazon Device Messaging (not served): lets the project's code run; the device never supports ADM, so nobody registers. */
package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

public abstract class ADMMessageHandlerBase extends IntentService {

    protected ADMMessageHandlerBase(String name) {
        super(name);
    }

    /**
     * Empty, so the abstract callbacks never run, unlike the real dispatcher.
     */
    @Override
    protected final void onHandleIntent(Intent intent) {
    }

    protected abstract void onRegistered(String registrationId);

    protected abstract void onUnregistered(String registrationId);

    protected abstract void onRegistrationError(String error);

    protected abstract void onMessage(Intent intent);
}
