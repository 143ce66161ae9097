/* Stand-in for SafeDK's notifications gate (not served): notifications are always allowed; records nothing. */
package com.safedk.android.internal.partials;

public class NotificationsBridge {

    public static boolean isNotificationsEnabled(String sdkPackage) {
        return true;
    }
}
