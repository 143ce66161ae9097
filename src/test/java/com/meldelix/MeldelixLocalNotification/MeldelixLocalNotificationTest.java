/*
 * Checks the local-notification plug-in under Robolectric. A JSON request queued through its
 * static entry point must become one AlarmManager alarm whose intent carries the title and a
 * numeric id. Cancelling with the same id string must then remove that alarm. The main looper is
 * drained after each call so that any work the plug-in posted to it has run before the checks.
 */
package com.meldelix.MeldelixLocalNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** A Unity plug-in: its host is Unity, not the app, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixLocalNotificationTest {

    @Test
    public void schedulesTheNotificationAtItsFireDateAndCancelsItById() {
        // The activity is fully set up so that the plug-in gets a context whose AlarmManager
        // Robolectric shadows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        MeldelixLocalNotification._QueueLocalNotification(activity, "{\"id\":\"5\",\"firedateunixts\":\"2000000000\","
                + "\"alertTitle\":\"Your move\",\"alertBody\":\"Ann played QUIZ for 35 points\"}");
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // firedateunixts is in seconds and the alarm time is in milliseconds, so 2000000000 s ×
        // 1000 gives 2000000000000 ms.
        assertEquals(2000000000000L, alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Your move", intent.getStringExtra(MeldelixLocalNotification.Keys.TITLE));
        // The id is the string "5" in the JSON but is read back as an int extra, and the default 0
        // would show that the extra is missing.
        assertEquals(5, intent.getIntExtra(MeldelixLocalNotification.Keys.ID, 0));

        MeldelixLocalNotification._CancelLocalNotifications(activity, "5");
        shadowOf(Looper.getMainLooper()).idle();

        // getNextScheduledAlarm returns null once no alarm remains, so the cancel removed the only
        // one.
        assertNull(alarms.getNextScheduledAlarm());
    }
}
