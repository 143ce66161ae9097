/*
 * Tests three system entry points through the manifest as Robolectric parses it: the FCM messaging
 * service, the boot-completed receiver and the launch activity's link filter. Each test looks the
 * component up in the package manager instead of naming it, drives it, and checks what the system
 * would see: a posted notification, a scheduled alarm or a handled deep link.
 * WorkKeepingJobScheduler, installed through @Config, records the work items the FCM path
 * enqueues, so the first test can hand them to the job service itself. Every test starts from a
 * joined program with a signed-in player.
 */
package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.pushnotification.domain.FcmIntentService;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the system sends reaches the program through its manifest: an FCM message, the reboot broadcast and a
 * wordsgame://launch link, each for a signed-in player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SystemEntryPointsTest.WorkKeepingJobScheduler.class)
public class SystemEntryPointsTest {

    /** JobScheduler as the system has it: it keeps the work queued for a job service until the service runs. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static because Robolectric creates the shadow itself, so the test can reach the records
         * only through the class. The list is cleared before each test, so index 0 is always this
         * test's first item.
         */
        static final List<JobWorkItem> queued = new ArrayList<>();

        /**
         * Records the work, then lets the default shadow keep the job, so getAllPendingJobs still
         * reports it.
         */
        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            queued.add(work);
            return super.enqueue(job, work);
        }
    }

    private Application app;

    @Before
    public void joinThisTestsProgramAndSignIn() throws Exception {
        // The application is taken first, then the program is joined and the player signed in,
        // since every path under test needs a current user.
        app = RuntimeEnvironment.getApplication();
        TestProgram.join();
        TestProgram.signIn();
        WorkKeepingJobScheduler.queued.clear();
    }

    @Test
    public void anFcmMessagePostsItsNotification() throws Exception {
        // FCM hands the message to the service of this package that answers MESSAGING_EVENT
        List<ResolveInfo> answering = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service in the package must declare the filter, or FCM would have no single
        // target.
        assertEquals(1, answering.size());
        // The class is loaded by the name the manifest gives, so a renamed or unregistered service
        // fails here.
        FirebaseMessagingService messaging = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(answering.get(0).serviceInfo.name).asSubclass(Service.class)).create().get();
        // handleIntent is the entry point FCM itself calls, and the extras become the message's
        // data.
        messaging.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "New game").putExtra("alert", "Ann invites you to a game")
                .putExtra("ztrack_key", "new_game_invite"));

        // JobScheduler runs the queued work on the job service it was queued for, which must be bindable by it
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        // The job service must be protected by BIND_JOB_SERVICE, which JobScheduler requires of
        // every job service.
        assertEquals("android.permission.BIND_JOB_SERVICE", app.getPackageManager().getServiceInfo(job.getService(), 0).permission);
        FcmIntentService jobService = (FcmIntentService) Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        // The intent of the first queued work item is what the job service would receive when the
        // system runs it.
        jobService.onHandleWork(WorkKeepingJobScheduler.queued.get(0).getIntent());
        // The main looper is drained before counting, since posting the notification may be queued
        // on it.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New game", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ann invites you to a game", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // its tap is a wordsgame://launch link, which opens the launcher
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // The saved intent of the content PendingIntent must resolve to the launcher activity
        // through the manifest.
        assertEquals(Words3LaunchActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    }

    @Test
    public void theRebootBroadcastSetsTheStoredReminderAgain() {
        // 86_400_000 ms is 24 hours, so the stored reminder lies a day ahead and cannot have fired
        // already.
        long fireAt = System.currentTimeMillis() + 86_400_000L;
        // commit writes synchronously, so the receiver can read the value when the broadcast
        // arrives.
        app.getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE).edit().putLong("TIME_SCHEDULED_ALARM_FOR", fireAt).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so it is drained before the alarms are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm reminder = null;
        // Only alarms whose PendingIntent names LocalNotificationReceiver count, and the last
        // match is kept. Intents without a component are skipped by the null check.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent fires = shadowOf(alarm.operation).getSavedIntent();
            if (fires.getComponent() != null && LocalNotificationReceiver.class.getName().equals(fires.getComponent().getClassName())) {
                reminder = alarm;
            }
        }
        assertNotNull("no reminder alarm after the reboot", reminder);
        // The reminder must fire at exactly the stored time, not at a time recomputed on reboot.
        assertEquals(fireAt, reminder.getTriggerAtMs());
    }

    @Test
    public void aLaunchLinkOpensTheProgramWhichTakesTheLink() throws Exception {
        // A link opened from a browser carries the BROWSABLE category, so the activity's filter
        // must declare that category to match.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wordsgame://launch?wf_action=game&wf_game_id=42"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(Words3LaunchActivity.class.getName(), opens.activityInfo.name);

        // setup runs create, start and resume with the link as the activity's intent.
        Robolectric.buildActivity(Words3LaunchActivity.class, link).setup();
        // A second of looper time lets the launcher's delayed posts pass the link on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(W2ComponentProvider.get().provideDeepLinkManager().handlingDeepLink());
    }
}
