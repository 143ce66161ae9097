/*
 * Entry point for Firebase messages. Each message's data pairs and its collapse key are copied
 * into an intent and enqueued as JobIntentService work on the class that FcmManager names. A new
 * token is stored together with the current app version code. If the app's push manager is not an
 * FcmManager, both paths report an IllegalStateException and do nothing else.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldelix.words2.WFApplication;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.MapUtils;

import java.util.Map;

public class FcmBroadcastReceiver extends FirebaseMessagingService {
    private static final String LOG_TAG = FcmBroadcastReceiver.class.getSimpleName();
    /**
     * One fixed job id for every enqueue. JobIntentService expects the same id for a given service
     * class.
     */
    private static final int FCM_JOB_ID = 30000;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final Map<String, String> data = message.getData();

        // Messages with no data payload are dropped silently.
        if (!MapUtils.isEmpty(data)) {
            PushNotifManager pushNotifManager = getNotificationManager();

            if (pushNotifManager != null && pushNotifManager instanceof FcmManager) {
                FcmManager fcmManager = (FcmManager) pushNotifManager;

                // Get the job service class and enqueue it to service
                Intent intent = new Intent(this, fcmManager.getIntentService());

                Bundle extras = new Bundle();

                for (String key : data.keySet()) {
                    String value = data.get(key);
                    extras.putString(key, value);
                }

                // The collapse key is copied so FcmIntentService can route referral notifications
                // by it. The value may be null.
                extras.putString("collapse_key", message.getCollapseKey());

                intent.putExtras(extras);
                JobIntentService.enqueueWork(this, fcmManager.getIntentService(), FCM_JOB_ID, intent);

            } else {
                String errorDetails = "Trying to use FCM Receiver without using a Fcm Manager";
                WFApplication.getInstance().caughtException(new IllegalStateException(errorDetails));
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        PushNotifManager pushNotifManager = getNotificationManager();

        if (pushNotifManager != null && pushNotifManager instanceof FcmManager) {
            pushNotifManager.setPushNotifRegistrationId(refreshedToken);
            // Storing the current version code keeps FcmManager.shouldRegister from forcing a new
            // registration until the version code changes.
            pushNotifManager.setPushNotifAppVersion(ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
        } else {
            String errorDetails = "Trying to use FCM Receiver without using a Fcm Manager";
            WFApplication.getInstance().caughtException(new IllegalStateException(errorDetails));
        }
    }

    private PushNotifManager getNotificationManager() {
        WFApplication app = WFApplication.getInstance();
        // Returns null when no application instance exists yet.
        return (app != null) ? app.getPushNotifManager() : null;
    }
}
