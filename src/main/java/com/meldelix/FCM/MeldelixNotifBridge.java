/*
 * Reports whether the app may show notifications: the answer is always true below API 26, and
 * otherwise comes from NotificationManagerCompat.
 */
package com.meldelix.FCM;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

public class MeldelixNotifBridge {
    private static final String TAG = "MeldelixNotificationBridge";
    private boolean isSdkLevelLower26 = false;

    public MeldelixNotifBridge() {
        // The SDK level is read once at construction and cached in the field.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.isSdkLevelLower26 = true;
            Log.i(TAG, "The current device SDK level is lower than 26 and we are storing this state");
        }
    }

    public boolean isNotificationEnabled(Context context) {
        if (this.isSdkLevelLower26) {
            return true;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

}
