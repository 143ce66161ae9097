/*
 * Feeds push intents straight into FcmIntentService.onHandleWork and checks what lands in the
 * shadow NotificationManager. Before the move push, the first test stores an experiment assignment
 * in shared preferences and gives the device free memory, so the service takes the rich layout.
 * The nudge test sends only an alert and a ztrack_key. Posting happens asynchronously, so both
 * tests wait for a notification to exist before counting.
 */
package com.meldelix.words2.pushnotification.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.meldelix.robolectric.TestProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A move push with the rich notifications experiment on and no opponent picture: a rich move notification is posted. */
@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aMovePushWithoutAPicturePostsARichNotification() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        // the experiment's assignment as the EOS manager stores it, and a device with memory to spare
        application.getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("wwf2_android_rich_notifs", "{\"experiment\":\"wwf2_android_rich_notifs\",\"variant\":\"1\",\"variables\":"
                        + "{\"master_on\":\"true\",\"config\":\"{\\\"config\\\":[{\\\"id\\\":1,\\\"bg_img_url\\\":\\\"\\\",\\\"layout_type\\\":1}]}\"}}")
                .commit();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512 × 1024 × 1024 bytes gives 512 MB of available memory.
        memory.availMem = 512L * 1024 * 1024;
        // From here on, ActivityManager reports this MemoryInfo to the program.
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        TestProgram.signIn();

        // The game id and the move's word and points are carried as JSON strings in extras.
        Intent push = new Intent().putExtra("alert", "Bob played CAT").putExtra("action_params", "{\"game_id\":42}")
                .putExtra("move", "{\"word_played\":\"CAT\",\"word_points\":9}");
        // onHandleWork is called directly on the created service instead of enqueuing work.
        Robolectric.buildService(FcmIntentService.class).create().get().onHandleWork(push);

        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Blocks until at least one notification has been posted, so the count below does not race
        // the handler.
        TestProgram.waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("no move notification was posted", 1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The test takes a non-null bigContentView as the mark of the rich layout.
        assertNotNull("the move notification is not the rich one", posted.bigContentView);
    }

    /** A nudge push that names no game (no action params) is shown as a plain notification. */
    @Test
    public void aNudgePushWithoutActionParamsPostsANotification() throws Exception {
        Context application = RuntimeEnvironment.getApplication();
        TestProgram.signIn();

        // There is no action_params extra here, yet the service must still post exactly one
        // notification.
        Intent push = new Intent().putExtra("alert", "Bob nudged you").putExtra("ztrack_key", "nudge_reminder");
        Robolectric.buildService(FcmIntentService.class).create().get().onHandleWork(push);

        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        TestProgram.waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals("no notification was posted", 1, shadowOf(notifications).getAllNotifications().size());
    }
}
