/*
 * Handles in-process broadcasts that carry a prebuilt Notification. When an inline notification
 * can be shown, it shows that instead. Otherwise it points the notification's tap action at the
 * game list activity and posts the notification through the notification manager. Any failure
 * while building or posting goes to the exception logger.
 */
package com.meldelix.words2.reactnative;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;

/**
 *  Shows local notifications scheduled from React Native.
 */
public class RNLocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = intent.getParcelableExtra("notification");
        Bundle bundle = intent.getExtras();
        // A missing id defaults to 0. The id is also the PendingIntent request code, so each id
        // gets its own pending intent.
        int notificationID = bundle.getInt("notificationId", 0);
        String triggerType = bundle.getString("prefix", null);
        ExceptionLogger exceptionLogger = W2ComponentProvider.get().provideExceptionLogger();

        // Inline display takes priority, and in that case no system notification is posted.
        if (Words2InlineNotification.canShowInlineNotif()) {
            RNInlineNotificationHelper.showInlineNotif(String.valueOf(notificationID), triggerType);
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String tag = intent.getStringExtra("tag");

        // a tag of "0" is not shown
        if (tag != null && tag.equalsIgnoreCase("0")) {
            return;
        }

        try {
            // The received intent itself, with all its extras, is reused as the launch intent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
            // id.
            Class intentClass = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList);
            intent.setClass(Words2Application.getInstance(), intentClass);
            intent.putExtra("is_rn_local_intent", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notification.contentIntent = PendingIntent.getActivity(
                    Words2Application.getInstance().getApplicationContext(),
                    notificationID,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Without a tag the notification is keyed by its id alone; with a tag, by the tag and
            // the id together.
            if (tag == null) {
                notificationManager.notify(notificationID, notification);
            } else {
                notificationManager.notify(tag, notificationID, notification);
            }
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }
    }
}
