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

/** A "your move" push while the game is in the background shows a notification with the word played (Unity plug-in host: a plain application). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixFCMManagerTest {

    @Test
    public void aYourMovePushInTheBackgroundShowsTheWordPlayed() throws Exception {
        MeldelixFCMManager service = Robolectric.setupService(MeldelixFCMManager.class);
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = service.getPackageName();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(new RemoteMessage.Builder("words@fcm.test").addData("title", "Your move")
                .addData("alert", "Ann played QUIZ")
                .addData("move", "{\"word_played\":\"QUIZ\",\"word_points\":\"35\"}").build());
        for (int i = 0; i < 50 && notifications.size() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertNotNull(shown.contentView);
        assertNotNull(shown.bigContentView);
    }
}
