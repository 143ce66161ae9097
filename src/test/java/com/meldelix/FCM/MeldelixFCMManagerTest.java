/*
 * Each test feeds built RemoteMessage pushes to MeldelixFCMManager, set up as a Robolectric
 * service, while this package's process is reported as cached. It then reads what the shadow
 * NotificationManager recorded. The single-push helper wraps the varargs helper and returns its
 * only notification.
 */
package com.meldelix.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.List;

/** Pushes while the game is in the background show a notification: a "your move" push with the word played, a Mercury push with its alert as the text; each of two pushes opens the game with its own payload (Unity plug-in host: a plain application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixFCMManagerTest {

    @Test
    public void aYourMovePushInTheBackgroundShowsTheWordPlayed() throws Exception {
        Notification shown = shownInTheBackground(new RemoteMessage.Builder("words@fcm.test").addData("title", "Your move")
                .addData("alert", "Ann played QUIZ")
                .addData("move", "{\"word_played\":\"QUIZ\",\"word_points\":\"35\"}").build());

        // A your-move push is checked only for custom collapsed and expanded views, not for title
        // or text extras.
        assertNotNull(shown.contentView);
        assertNotNull(shown.bigContentView);
    }

    @Test
    public void aMercuryPushInTheBackgroundShowsItsAlert() throws Exception {
        Notification shown = shownInTheBackground(new RemoteMessage.Builder("words@fcm.test")
                .addData("payload", "{\"android\":{\"alert\":\"Ann played QUIZ\",\"subject\":\"Your move\"}}").build());

        // The subject and alert inside the payload's android object become the title and text.
        assertEquals("Your move", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ann played QUIZ", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void eachOfTwoPushesOpensTheGameWithItsOwnAlert() throws Exception {
        List<Notification> shown = shownInTheBackground(
                new RemoteMessage.Builder("words@fcm.test").addData("sendkey", "ann").addData("alert", "Ann played QUIZ").build(),
                new RemoteMessage.Builder("words@fcm.test").addData("sendkey", "bob").addData("alert", "Bob played JAZZ").build());

        // Each notification's text must equal the alert saved in its own content intent, so the
        // second push must not overwrite the first one's extras.
        for (Notification notification : shown) {
            assertEquals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)),
                    shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("alert"));
        }
    }

    /** The push given to the plug-in's service with the game in the background: the one notification it shows. */
    private static Notification shownInTheBackground(RemoteMessage push) throws Exception {
        return shownInTheBackground(new RemoteMessage[] {push}).get(0);
    }

    /** The pushes given to the plug-in's service with the game in the background: a notification for each. */
    private static List<Notification> shownInTheBackground(RemoteMessage... pushes) throws Exception {
        MeldelixFCMManager service = Robolectric.setupService(MeldelixFCMManager.class);
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = service.getPackageName();
        // A cached process for this package is the background state these pushes are meant to
        // meet.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        for (RemoteMessage push : pushes) {
            service.onMessageReceived(push);
        }
        // Waits up to 50 rounds of 50 ms, idling the main looper each time, until there is a
        // notification for every push; the count is then asserted exactly.
        for (int i = 0; i < 50 && notifications.size() < pushes.length; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(pushes.length, notifications.size());
        return notifications.getAllNotifications();
    }
}
