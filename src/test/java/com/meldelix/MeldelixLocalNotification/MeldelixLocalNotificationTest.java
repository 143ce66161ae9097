/*
 * Tests the local-notification plug-in along its two routes. One test queues a notification from
 * JSON and checks the alarm, then cancels it by id. The other two tests build a notification
 * directly, once through the service and once through the worker. The posted notification's
 * channel must play the sound named in its extras. The helper at the bottom reads that sound back
 * from the notification manager's shadow.
 */
package com.meldelix.MeldelixLocalNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.UUID;

/** A Unity plug-in: its host is Unity, not the app, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixLocalNotificationTest {

    /**
     * The plug-in is driven through its static entry points, with an ordinary activity as the
     * context.
     */
    @Test
    public void schedulesTheNotificationAtItsFireDateAndCancelsItById() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        // The fire date is given in seconds and the id as a string, both inside the JSON text.
        MeldelixLocalNotification._QueueLocalNotification(activity, "{\"id\":\"5\",\"firedateunixts\":\"2000000000\","
                + "\"alertTitle\":\"Your move\",\"alertBody\":\"Ann played QUIZ for 35 points\"}");
        // Idling the main looper runs any work the plug-in posted, so the alarm exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 2000000000 seconds times 1000 gives 2000000000000 ms, so the plug-in must convert the
        // fire date to milliseconds.
        assertEquals(2000000000000L, alarm.getTriggerAtMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Your move", intent.getStringExtra(MeldelixLocalNotification.Keys.TITLE));
        // The id arrived as the string "5" but is read back as an int extra, so the plug-in parses
        // it; 0 is only the default if the extra is missing.
        assertEquals(5, intent.getIntExtra(MeldelixLocalNotification.Keys.ID, 0));

        MeldelixLocalNotification._CancelLocalNotifications(activity, "5");
        shadowOf(Looper.getMainLooper()).idle();

        // Cancelling with the same id "5" must remove the alarm, so none is left to return.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void theServicePostsOnAChannelThatPlaysTheCustomSound() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NotificationService.class).putExtra("id", 9).putExtra("alertTitle", "Your move")
                .putExtra("iconId", android.R.drawable.ic_dialog_info).putExtra("soundName", "click");
        // The start flags are 0 and the start id is 1; creating the service and starting it with
        // this intent makes it post notification 9.
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);

        // The expected sound is the raw resource "click" in the app's own package, addressed by an
        // android.resource URI.
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/raw/click"), soundOfNotification(app, 9));
    }

    @Test
    public void theWorkerPostsOnAChannelThatPlaysTheCustomSound() {
        Application app = RuntimeEnvironment.getApplication();
        Data data = new Data.Builder().putString("id", "11").putString("alertTitle", "Your move").putString("soundName", "click").build();
        // The worker gets its input as Data, with the id as the string "11", and is run directly
        // by calling doWork.
        new NotificationWorker(app, new WorkerParameters(UUID.randomUUID(), data, Collections.<String>emptyList(), null, 0,
                null, null, null, null, null)).doWork();

        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/raw/click"), soundOfNotification(app, 11));
    }

    /**
     * Finds the posted notification by id, then looks up its channel, because the sound is set on
     * the channel rather than read from the notification.
     */
    private static Uri soundOfNotification(Context app, int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(id);
        return manager.getNotificationChannel(shown.getChannelId()).getSound();
    }
}
