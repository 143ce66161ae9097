/*
 * When the boot broadcast arrives, it asks the game alarm manager to reset solo-mode alarms. If a
 * D1 notification time is stored in preferences, it schedules that notification again.
 */
package com.meldelix.words2.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;

public class Words2BootCompletedReceiver extends BroadcastReceiver {
  private static final String logTag = Words2BootCompletedReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    W2ComponentProvider.get().provideGameAlarmManager().resetAllSoloModeAlarms();

    SharedPreferences d1NotifPrefs =
        Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE);
    // -1 marks that no time was stored; any other value is passed on unchanged as the fire time.
    long timeToFire = d1NotifPrefs.getLong("TIME_SCHEDULED_ALARM_FOR", -1L);
    if (timeToFire != -1) {
      AlarmScheduler.scheduleD1Notification(context, timeToFire);
    }
  }
}
