/*
 * Passes NotificationManager post and cancel calls through only when
 * NotificationsBridge.isNotificationsEnabled allows the "com.adjust" key, logging a trace line
 * first. With the gate closed, each call returns silently: nothing is posted or removed and no
 * exception reaches the caller, whose void signature gives it no way to see the drop.
 */
package com.safedk.android.internal.partials;

import android.app.Notification;
import android.app.NotificationManager;

import com.safedk.android.utils.Logger;

public class AdjustNotificationsBridge {

    /**
     * SafeDK Partials
     */
    public static void notificationManagerNotify(NotificationManager targetInstance, int id, Notification notification) {
        Logger.d("AdjustNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AdjustNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;ILandroid/app/Notification;)V");

        // This overload posts with a null tag. A later notify with the same id and no tag replaces
        // the notification instead of adding a second one.
        if(NotificationsBridge.isNotificationsEnabled("com.adjust")) {
            targetInstance.notify(id, notification);
        }
    }

    /**
     * SafeDK Partials
     */
    public static void notificationManagerNotify(NotificationManager targetInstance, String tag, int id, Notification notification) {
        Logger.d("AdjustNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AdjustNotificationsBridge;->notificationManagerNotify(Landroid/app/NotificationManager;Ljava/lang/String;ILandroid/app/Notification;)V");

        // Tag and id together identify the notification, so cancel(id) alone does not remove one
        // posted here with a non-null tag.
        if(NotificationsBridge.isNotificationsEnabled("com.adjust")) {
            targetInstance.notify(tag, id, notification);
        }
    }

    /**
     * SafeDK Partials
     */
    public static void notificationManagerCancel(NotificationManager targetInstance, int id) {
        Logger.d("AdjustNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AdjustNotificationsBridge;->notificationManagerCancel(Landroid/app/NotificationManager;I)V");
        
        // The gate applies to removals too, so with it closed a notification already shown stays
        // on screen.
        if(NotificationsBridge.isNotificationsEnabled("com.adjust")) {
            targetInstance.cancel(id);
        }
    }

    /**
     * SafeDK Partials
     */
    public static void notificationManagerCancelAll(NotificationManager targetInstance) {
        Logger.d("AdjustNotifications|SafeDK: Partial-Notifications> Lcom/safedk/android/internal/partials/AdjustNotificationsBridge;->notificationManagerCancelAll(Landroid/app/NotificationManager;)V");
        
        // cancelAll removes every notification the app has posted, not only those sent through
        // this class.
        if(NotificationsBridge.isNotificationsEnabled("com.adjust")) {
            targetInstance.cancelAll();
        }
    }
}
