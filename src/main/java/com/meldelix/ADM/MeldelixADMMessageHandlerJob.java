package com.meldelix.ADM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerJobBase;

import java.util.Arrays;

/**
 * Job-based handler for ADM registration events and messages.
 */
public class MeldelixADMMessageHandlerJob extends ADMMessageHandlerJobBase {

    private static final String TAG = "MeldelixADMMsgHandlerJob";

    public static final int JOB_ID = 666;

    @Override
    protected void onRegistered(final Context applicationContext, final String newRegistrationId) {
        Log.d(TAG, "onRegistered received RegistrationId: " + newRegistrationId);
        // Each new registration id is passed on to MeldelixADMManager; unregistration below is only
        // logged.
        MeldelixADMManager.sendRegistrationId(newRegistrationId);
    }

    @Override
    protected void onUnregistered(final Context applicationContext, final String oldRegistrationId) {
        Log.d(TAG, "ADM onUnregistered :" + oldRegistrationId);
    }

    @Override
    protected void onRegistrationError(final Context applicationContext, final String error) {
        Log.d(TAG, "onRegistrationError :" + error);
        MeldelixADMManager.sendRegistrationError(error);
    }

    /**
     * The onMessage method receives a Message Intent from the ADM framework.
     * If the message carries extras, they are handed on to be shown as a
     * push notification.
     *
     * @param context the context the message was delivered in
     * @param intent  the message intent; its extras hold the attached data
     */
    @Override
    protected void onMessage(final Context context, final Intent intent) {
        Log.i(TAG, "onMessage received a message");
        final Bundle extras = intent.getExtras();
        // A message without extras is dropped without a notification.
        if (extras == null) {
            return;
        }
        Log.v(TAG, "Bundle keys " + Arrays.toString(extras.keySet().toArray()));
        // A bundle that exists but is empty is also skipped, so only messages with at least one
        // extra reach the notification step.
        if (!extras.isEmpty()) {
            Log.i(TAG, "Received: " + extras.toString());
            // Both the delivery context and its application context are handed over.
            MeldelixADMManager.showPushnotification(extras, context, context.getApplicationContext());
        }
    }
}
