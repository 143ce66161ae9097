/*
 * Handles the alarm broadcasts from AlarmScheduler: when the user has notifications enabled it
 * posts a local notification whose tap opens the game list activity. The text comes from the "msg"
 * extra or a default string, and code 0 marks a word-of-the-day alert that is dropped when those
 * alerts are turned off.
 */
package com.meldelix.words2.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

public class LocalNotificationReceiver extends BroadcastReceiver {
  private static final int defaultTitleRes = R.string.local_notif_default_title;
  private static final int defaultMessageRes = R.string.local_notif_default_message;
  private static final int notificationIconRes = R.drawable.notification_icon;

  @Override
  public void onReceive(Context context, Intent intent) {
    UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
    if (userPrefs.areNotificationsEnabled()) {
      // Missing extras default to code 0, handled as word of the day, and id 1.
      int notifCode = intent.getIntExtra("code", 0);
      int notificationId = intent.getIntExtra("id", 1);
      // The title is always the default string; the word sent as "title" only reaches the activity
      // as the WOTD extra.
      String notifTitle = context.getString(defaultTitleRes);
      String notifDescription;
      if (intent.hasExtra("msg")) {
        notifDescription = intent.getStringExtra("msg");
      } else {
        notifDescription = context.getString(defaultMessageRes);
      }
      // The sound flag handed to postLocalNotification comes from the vibration preference.
      boolean notifSound = userPrefs.isNotificationVibrationEnabled();
      Uri uri = Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_lightbulb_02_r1);

      Intent i = new Intent(context, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
      i.putExtra("scheduled_for", intent.getStringExtra("scheduled_for"));
      i.putExtra("FROM_NOTIFICATION", true);
      // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP with
      // SINGLE_TOP reuses an existing game list activity instead of stacking a new one.
      i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

      switch (notifCode) {
        case 0:
          if (Words2Application.getInstance().getUserCenter().getUserPreferences().areWordOfTheDayNotificationsEnabled()) {
            String title = intent.getStringExtra("title");
            if (title != null) {
              i.putExtra("FROM_WOTD", true);
              i.putExtra("WOTD", title);
            }
            Toybox.getNotificationManager().postLocalNotification(context, notificationId, notificationIconRes, notifTitle, notifDescription, i, notifSound, uri, true);
            break;
          } else {
            // Returns before posting anything when word-of-the-day alerts are off.
            return;
          }
        default:
          break;
      }

      // Reached by every code except a word-of-the-day alert that returned above.
      Toybox.getNotificationManager().postLocalNotification(context, notificationId, notificationIconRes, notifTitle, notifDescription, i, notifSound, uri, true);
    }
  }
}
