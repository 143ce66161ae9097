/*
 * Schedules and cancels alarms that fire LocalNotificationReceiver broadcasts. Each alarm is a
 * PendingIntent keyed by its request code, so cancelling rebuilds an intent to the same receiver
 * with the same code. Word-of-the-day alarms use the caller's id with code 0, the D1 alarm uses id
 * 3000 with code 2, and leaderboard alarms are cancelled over ids 2000 to 2006.
 */
package com.meldelix.words2.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

public class AlarmScheduler {
  public static void scheduleWordOfTheDayNotification(Context context, int notificationId,
      WordOfTheDay word, long triggerAt) {
    Intent i = new Intent(context, LocalNotificationReceiver.class);
    i.putExtra("title", word.getWord());
    i.putExtra("msg",word.getMessage());
    i.putExtra("id", notificationId);
    i.putExtra("code", 0);
    // Sent as a string so the receiver can copy it unchanged onto the activity intent it builds.
    i.putExtra("scheduled_for", String.valueOf(triggerAt));
    scheduleAlarm(context, notificationId, triggerAt, i);
  }

  public static void descheduleWordOfTheDayNotification(Context context, int notificationId) {
    // Extras are ignored when PendingIntents are matched, so a bare intent with the same request
    // code finds the scheduled alarm.
    Intent i = new Intent(context, LocalNotificationReceiver.class);
    cancelAlarm(context, notificationId, i);
  }

  private static void scheduleAlarm(Context context, int notificationId, long triggerAt, Intent i) {
    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this request code,
    // so rescheduling an id updates its text instead of adding a second alarm.
    PendingIntent pi = PendingIntent.getBroadcast(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // RTC_WAKEUP reads triggerAt as wall-clock epoch milliseconds and wakes the device; set() also
    // replaces any earlier alarm for the same PendingIntent.
    am.set(AlarmManager.RTC_WAKEUP, triggerAt, pi);
  }

  private static void cancelAlarm(Context context, int notificationId, Intent i) {
    PendingIntent pi = PendingIntent.getBroadcast(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pi);
  }

  public static void descheduleLeaderboardNotification(Context context) {
    Intent i = new Intent(context, LocalNotificationReceiver.class);
    // One pass per request code, 2000 through 2006.
    for (int index = 0; index < 7; index++) {
      PendingIntent pi = PendingIntent.getBroadcast(context, index + 2000, i, PendingIntent.FLAG_UPDATE_CURRENT);
      AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      am.cancel(pi);
    }
  }

  public static void scheduleD1Notification(Context context, long triggerAt) {
    Intent i = new Intent(context, LocalNotificationReceiver.class);
    i.putExtra("msg", context.getString(R.string.d1_push_notif_body));
    i.putExtra("id", 3000);
    i.putExtra("code", 2);
    i.putExtra("scheduled_for", String.valueOf(triggerAt));
    scheduleAlarm(context, 3000, triggerAt, i);

    Words2ZTrackHelper.getInstance().countD1Notifications("scheduled",
            LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());
  }

  public static void descheduleD1Notification(Context context) {
    Intent i = new Intent(context, LocalNotificationReceiver.class);
    cancelAlarm(context, 3000, i);

    Words2ZTrackHelper.getInstance().countD1Notifications("cancelled",
            LocalizationManager.getDefaultLanguageForLocalUser().toLanguageAndCountryCode());

    // Cancelling the alarm leaves an already shown notification in place, so the one with id 3000
    // is cleared too.
    Toybox.getNotificationManager().clearLocalNotification(context, 3000);
  }
}
