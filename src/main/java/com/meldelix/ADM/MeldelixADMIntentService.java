/*
 * Receives Amazon Device Messaging callbacks and forwards each one to MeldelixADMManager.
 * Registration ids and registration errors are passed on to the Unity callback object, and
 * messages with non-empty extras are passed to the notification code. The nested receiver routes
 * incoming ADM intents to this service. When the job-based handler base class exists at runtime,
 * the receiver also registers MeldelixADMMessageHandlerJob.
 */
package com.meldelix.ADM;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;

import java.util.Arrays;

public class MeldelixADMIntentService extends ADMMessageHandlerBase {

    private static final String TAG = "MeldelixADMIntentService";

    public static class MeldelixADMBroadcastReceiver extends ADMMessageReceiver {
        public MeldelixADMBroadcastReceiver() {
            super(MeldelixADMIntentService.class);
            Log.d(TAG, "MeldelixADMBroadcastReceiver called");

            boolean bExists = false;
            try {
                // The newer base class is looked up by name so the receiver still works with an
                // ADM library that has only the legacy handler. A missing class leaves bExists
                // false.
                Class.forName("com.amazon.device.messaging.ADMMessageHandlerJobBase");
                bExists = true;
            } catch (final ClassNotFoundException e) {
                Log.d(TAG, "ADMLatest not available, using legacy MessageHandler");
            }

            if (bExists) {
                Log.d(TAG, "ADMLatest available, registering MessageHandlerJob");
                registerJobServiceClass(MeldelixADMMessageHandlerJob.class, 666);
            }
        }
    }

    public MeldelixADMIntentService() {
        super(MeldelixADMIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onRegistered(final String newRegistrationId) {
        Log.d(TAG, "onRegistered received RegistrationId: " + newRegistrationId);
        // The id reaches Unity tagged with the callback key that _RegisterForADM last stored.
        MeldelixADMManager.sendRegistrationId(newRegistrationId);
    }

    @Override
    protected void onMessage(final Intent intent) {
        Log.i(TAG, "onMessage received a message");
        final Bundle extras = intent.getExtras();
        Log.v(TAG, "Bundle keys " + Arrays.toString(extras.keySet().toArray()));
        // Empty extras produce neither a Unity callback nor a notification.
        if (!extras.isEmpty()) {
            Log.i(TAG, "Received: " + extras.toString());
            MeldelixADMManager.showPushnotification(extras, this, MeldelixADMIntentService.this.getApplicationContext());
        }
    }

    @Override
    protected void onRegistrationError(final String error) {
        Log.d(TAG, "onRegistrationError :" + error);
        MeldelixADMManager.sendRegistrationError(error);
    }

    @Override
    protected void onUnregistered(final String registrationId) {
        Log.d(TAG, "ADM onUnregistered :" + registrationId);
    }

}
