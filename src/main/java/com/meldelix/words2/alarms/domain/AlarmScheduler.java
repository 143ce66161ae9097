/*
 * Schedules and cancels broadcast alarms delivered to LocalNotificationReceiver, packing text, an
 * id and a code into the intent extras that the receiver reads. Each alarm is keyed by its
 * PendingIntent request code and receiver, so scheduling again with the same id replaces the
 * earlier alarm and its extras. Cancelling needs only the same id and receiver class.
 * Word-of-the-day alarms use the caller's id, the D1 alarm uses 3000, and leaderboard cancellation
 * clears 2000 to 2006.
 */
package com.meldelix.words2.alarms.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

public class AlarmScheduler {
    public AlarmScheduler() {
        super();
    }

    public static void scheduleAlarm(Context context, int alarmId, long triggerAtMillis, Intent receiverIntent) {
        scheduleAlarm(context, alarmId, triggerAtMillis, receiverIntent, false);
    }

    public static void scheduleAlarm(Context context, int alarmId, long triggerAtMillis, Intent receiverIntent, boolean runWhileIdle) {
        // FLAG_UPDATE_CURRENT reuses any pending intent with this request code and a matching
        // intent (extras are not compared) and overwrites its extras with these.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // setExact fires at the given time, while set lets the system defer and batch the
            // alarm. RTC_WAKEUP takes wall-clock milliseconds and wakes the device.
            if (runWhileIdle) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }

        }
    }

    /**
     * The word goes in the title and the message in msg; code 4 makes LocalNotificationReceiver
     * post it with that title (no img_url, so no image).
     */
    public static void scheduleWordOfTheDayNotification(Context context, int notificationId,
            com.meldelix.words2.wordoftheday.domain.WordOfTheDay word, long triggerAtMillis) {
        Intent receiverIntent = new Intent(context, LocalNotificationReceiver.class);
        receiverIntent.putExtra("title", word.getWord());
        receiverIntent.putExtra("msg", word.getMessage());
        receiverIntent.putExtra("id", notificationId);
        receiverIntent.putExtra("code", 4);
        receiverIntent.putExtra("scheduled_for", String.valueOf(triggerAtMillis));
        // notificationId is both the alarm request code and the posted notification id, so
        // descheduling must pass the same value.
        scheduleAlarm(context, notificationId, triggerAtMillis, receiverIntent);
    }

    public static void descheduleWordOfTheDayNotification(Context context, int notificationId) {
        // An intent with no extras for the same receiver matches the scheduled one, because extras
        // are ignored when pending intents are matched.
        descheduleAlarm(context, notificationId, new Intent(context, LocalNotificationReceiver.class));
    }

    public static void descheduleAlarm(Context context, int alarmId, Intent receiverIntent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

    }

    public static void descheduleLeaderboardNotification(Context context) {
        // Cancels request codes 2000 through 2006, seven in all, whether or not any of them were
        // scheduled.
        for (int i = 0; i < 7; ++i) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2000 + i, new Intent(context, LocalNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }

    }

    public static void scheduleD1Notification(Context context, long triggerAtMillis) {
        Intent receiverIntent = new Intent(context, LocalNotificationReceiver.class);
        receiverIntent.putExtra("msg", context.getString(R.string.d1_push_notif_body));
        // 3000 is the notification id and the alarm request code, and it is the id that
        // descheduleD1Notification cancels and clears. Code 2 makes the receiver post the
        // notification at once with the default title.
        receiverIntent.putExtra("id", 3000);
        receiverIntent.putExtra("code", 2);
        receiverIntent.putExtra("scheduled_for", String.valueOf(triggerAtMillis));
        scheduleAlarm(context, 3000, triggerAtMillis, receiverIntent);
        W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("scheduled",
                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
    }

    public static void descheduleD1Notification(Context context) {
        descheduleAlarm(context, 3000, new Intent(context, LocalNotificationReceiver.class));
        W2ComponentProvider.get().provideWords2ZTrackHelper().countD1Notifications("cancelled",
                LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
        // Also removes the D1 notification if it has already been posted.
        W2ComponentProvider.get().provideNotificationManager().clearLocalNotification(context, 3000);
    }

}
