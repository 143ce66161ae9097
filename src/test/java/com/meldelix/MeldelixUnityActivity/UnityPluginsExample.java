/*
 * Drives each Unity plug-in in turn from one Robolectric test method and builds a readable
 * transcript of the results. Every step appends to the out buffer through line, and the buffer is
 * written to a file only at the very end, so a step that throws leaves no file. Asynchronous
 * answers are awaited by polling: awaitUnityMessages watches log entries with the tag UnityPlayer,
 * and awaitNotifications watches the NotificationManager. unityMessagesShown carries over between
 * calls, so each call prints only the messages not printed yet. The helpers shown, texts and
 * collect walk view trees to report what is on screen.
 */
package com.meldelix.MeldelixUnityActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.meldelix.DatabaseUtilities.NativeDatabaseModule;
import com.meldelix.FCM.MeldelixFCMManager;
import com.meldelix.HapticFeedback.HapticFeedback;
import com.meldelix.MeldelixLocalNotification.MeldelixLocalNotification;
import com.meldelix.WebView.UnityWebView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Does the Unity app's part for its Java plug-ins, as its C# calls them, on the Unity stand-in: starts the
 * plug-ins' Unity activity, then triggers a haptic, opens and closes the web view, reads the game's database,
 * queues two local notifications and cancels one, lets the other fire with the game in the background, and
 * delivers an FCM push. It writes each result and each UnitySendMessage to target/unity/example.txt,
 * which the command prints.
 * Run by tools/unity-example; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnityPluginsExample {

    /**
     * The transcript, appended to by line in call order and written to disk only at the end of
     * makesTheCallsUnityMakes.
     */
    private final StringBuilder out = new StringBuilder();
    /**
     * Counts the UnityPlayer log entries already printed, so that awaitUnityMessages appends only
     * newer ones.
     */
    private int unityMessagesShown;

    @Test
    public void makesTheCallsUnityMakes() throws Exception {
        // Launched with a MAIN/LAUNCHER intent, as a launcher would, and setup() takes the
        // activity through create, start and resume.
        ActivityController<MeldelixUnityActivity> unity = Robolectric.buildActivity(MeldelixUnityActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MeldelixUnityActivity activity = unity.get();
        Context app = activity.getApplicationContext();
        // Reads the static UnityPlayer.currentActivity to show which activity was registered there
        // during setup.
        line("Unity's activity: " + UnityPlayer.currentActivity.getClass().getName());

        line("\n_Trigger(activity, \"Warning\")");
        HapticFeedback._Trigger(activity, "Warning");
        // The shadowed Vibrator records the last pattern and repeat index it was given, and the
        // next lines print them.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        StringBuilder pattern = new StringBuilder();
        for (long ms : shadowOf(vibrator).getPattern()) {
            // Joins the durations with ", " everywhere except before the first one; Android
            // patterns alternate off and on times in ms, starting with off.
            pattern.append(pattern.length() == 0 ? "" : ", ").append(ms);
        }
        // A repeat index of -1 means the pattern plays once.
        line("  vibrates ms off/on [" + pattern + "], repeat " + shadowOf(vibrator).getRepeat());

        line("\nUnityWebView.mainActivity = UnityPlayer.currentActivity; openWebView(\"https://help.example.test/faq\", ...)");
        // The web view plug-in is handed the activity through this static, as the C# side does,
        // before it is asked to open anything.
        UnityWebView.mainActivity = UnityPlayer.currentActivity;
        // A one-element array lets the lambda set a flag that the test reads afterwards, because a
        // lambda can't assign a local variable.
        final boolean[] closed = {false};
        UnityWebView.getInstance().openWebView("https://help.example.test/faq", null, () -> closed[0] = true);
        // Drains the main looper so that any view work the plug-in posted there has run before the
        // tree is searched.
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first visible WebView under the content view; get(0) throws if none was added.
        WebView web = shown(content, WebView.class).get(0);
        StringBuilder labels = new StringBuilder();
        Button close = null;
        for (Button button : shown(content, Button.class)) {
            labels.append(" \"").append(button.getText()).append('"');
            // Keeps the last button whose text is exactly "Close"; if no button matches, close
            // stays null and the tap below fails.
            close = "Close".contentEquals(button.getText()) ? button : close;
        }
        line("  shows a web view on " + shadowOf(web).getLastLoadedUrl() + ", JavaScript "
                + web.getSettings().getJavaScriptEnabled() + ", with buttons" + labels);
        line("  the player taps Close");
        close.performClick();
        idle();
        // Counting again after the tap shows whether the web view and its buttons have left the
        // screen.
        line("  close callback to Unity called: " + closed[0] + "; web views shown: " + shown(content, WebView.class).size()
                + ", buttons shown: " + shown(content, Button.class).size());

        String sql = "SELECT word, points FROM best_words ORDER BY points DESC";
        line("\nwords.db holds best_words (QUIZ 35, JINX 28, AXE 10); createModule(activity, \"words.db\", 1).getDatabaseRows(\""
                + sql + "\", \"cb-7\")");
        // The database file is created at the path under getDatabasePath before createModule runs,
        // so that hasDatabase finds an existing database.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("words.db"), null);
        db.execSQL("CREATE TABLE best_words (word TEXT, points INTEGER)");
        // The rows are inserted out of points order, so the ORDER BY ... DESC in sql is what puts
        // QUIZ first.
        db.execSQL("INSERT INTO best_words VALUES ('JINX', 28), ('QUIZ', 35), ('AXE', 10)");
        db.close();
        NativeDatabaseModule database = NativeDatabaseModule.createModule(activity, "words.db", 1);
        line("  hasDatabase() = " + database.hasDatabase());
        // The rows come back as a message to Unity rather than a return value, so the next line
        // waits until one message has been logged.
        database.getDatabaseRows(sql, "cb-7");
        awaitUnityMessages(1);

        // what a device does at process start: the process is named after the package, and the manifest's providers
        // (androidx.startup's, which starts WorkManager) are created
        activity.getApplicationInfo().processName = activity.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, activity.getPackageName() + ".androidx-startup");

        // The fire time is one day ahead in Unix seconds (current ms / 1000 + 86400), so nothing
        // fires until the test fires it by hand.
        String tomorrow = String.valueOf(System.currentTimeMillis() / 1000 + 86400);
        // userInfo is itself a JSON string nested inside the JSON, which is why its quotes are
        // escaped twice.
        String first = "{\"id\":\"7\",\"firedateunixts\":\"" + tomorrow + "\",\"alertTitle\":\"Your move\","
                + "\"alertBody\":\"Ann is waiting for your move\",\"alertLaunchImage\":\"notification_icon\",\"userInfo\":\"{\\\"game\\\":42}\"}";
        String second = "{\"id\":\"8\",\"firedateunixts\":\"" + tomorrow + "\",\"alertTitle\":\"Daily challenge\","
                + "\"alertBody\":\"A new challenge is ready\",\"alertLaunchImage\":\"notification_icon\",\"userInfo\":\"{\\\"challenge\\\":3}\"}";
        line("\n_QueueLocalNotification(activity, " + first + ")\n_QueueLocalNotification(activity, " + second + ")");
        MeldelixLocalNotification._QueueLocalNotification(activity, first);
        MeldelixLocalNotification._QueueLocalNotification(activity, second);
        idle();
        // Lists both alarms and the stored ids before the cancel, so the second listing can be
        // compared with this one.
        alarms(app);
        line("_CancelLocalNotifications(activity, \"7\")");
        MeldelixLocalNotification._CancelLocalNotifications(activity, "7");
        idle();
        alarms(app);

        line("\nthe game goes to the background; notification 8's alarm fires");
        // Pausing and then stopping the activity moves the game to the background, as leaving the
        // app would.
        unity.pause().stop();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.processName = activity.getPackageName();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The shadowed ActivityManager reports the app's process as cached, so any code that
        // checks process importance sees the app in the background.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is sent directly instead of moving the clock on a day; after
        // the cancel, the next scheduled alarm is notification 8's.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        // The notification is posted later, by the WorkManager started through the provider
        // created above, so it is polled for rather than checked at once.
        awaitNotifications(app, 1);

        line("\nan FCM push arrives: sendkey \"g42\" (id: its hashCode), title \"Your move\", alert \"Ann played QUIZ\", "
                + "move {\"word_played\":\"QUIZ\",\"word_points\":\"35\"}");
        // setupService creates the service and runs its onCreate, so onMessageReceived can be
        // called directly, as Firebase would call it.
        MeldelixFCMManager messaging = Robolectric.setupService(MeldelixFCMManager.class);
        messaging.onMessageReceived(new RemoteMessage.Builder("words@fcm.test").setCollapseKey("turn")
                .addData("sendkey", "g42").addData("title", "Your move").addData("alert", "Ann played QUIZ")
                .addData("move", "{\"word_played\":\"QUIZ\",\"word_points\":\"35\"}").build());
        // The totals are cumulative: the database answer was Unity message 1 and notification 8
        // was notification 1, so the push must add one of each.
        awaitUnityMessages(2);
        awaitNotifications(app, 2);

        // The relative path resolves against the test run's working directory; mkdirs does nothing
        // if the directory already exists.
        File dir = new File("target/unity");
        dir.mkdirs();
        try (FileOutputStream file = new FileOutputStream(new File(dir, "example.txt"))) {
            file.write(out.toString().getBytes("UTF-8"));
        }
    }

    private void line(String text) {
        out.append(text).append('\n');
    }

    /**
     * Runs only the tasks already due on the main looper, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints every scheduled alarm with its trigger time, the short class name of its target
     * component, and its id and title extras. It then prints the id set kept under localNotifID in
     * the shared preferences file named after the package.
     */
    private void alarms(Context app) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        line("  alarms set: " + alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Intent fires = shadowOf(alarm.operation).getSavedIntent();
            line("    at " + alarm.getTriggerAtMs() + " ms: " + fires.getComponent().getShortClassName() + " id "
                    + fires.getIntExtra(MeldelixLocalNotification.Keys.ID, 0) + " \""
                    + fires.getStringExtra(MeldelixLocalNotification.Keys.TITLE) + "\"");
        }
        // The empty-set default prints [] when no ids are stored.
        line("  ids kept: " + app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet(MeldelixLocalNotification.localNotifID, Collections.emptySet()));
    }

    /** Waits (the plug-ins answer from background threads) and prints the messages sent to Unity since the last call. */
    private void awaitUnityMessages(int total) throws InterruptedException {
        // Log entries for the tag accumulate over the whole test, so total counts every message so
        // far, not only new ones.
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("UnityPlayer");
        // Polls at most 100 times at 50 ms, about five seconds, and stops early once enough
        // messages are logged; on timeout it returns quietly and prints whatever arrived.
        for (int i = 0; i < 100 && sent.size() < total; i++) {
            Thread.sleep(50);
            idle();
            sent = ShadowLog.getLogsForTag("UnityPlayer");
        }
        // Advances unityMessagesShown past each printed entry; called with a total of 0, it prints
        // any waiting messages without sleeping.
        for (; unityMessagesShown < sent.size(); unityMessagesShown++) {
            line("  to Unity: " + sent.get(unityMessagesShown).msg);
        }
    }

    /** Waits for the notifications that WorkManager's worker or the push posts, and prints the newest one. */
    private void awaitNotifications(Context app, int total) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // total is the cumulative count of posted notifications, as the shadow's size() reports
        // it; the wait gives up quietly after about five seconds.
        for (int i = 0; i < 100 && shadowOf(manager).size() < total; i++) {
            Thread.sleep(50);
            idle();
        }
        // Prints any messages to Unity that came along with the notification, without waiting.
        awaitUnityMessages(0);
        StatusBarNotification[] posted = manager.getActiveNotifications();
        line("  notifications shown: " + posted.length);
        // Starts from the last array entry, which throws if nothing was posted, and then keeps the
        // one with the latest post time; ties keep the earlier pick.
        StatusBarNotification newest = posted[posted.length - 1];
        for (StatusBarNotification each : posted) {
            if (each.getPostTime() > newest.getPostTime()) {
                newest = each;
            }
        }
        Notification shown = newest.getNotification();
        StringBuilder text = new StringBuilder();
        CharSequence title = shown.extras.getCharSequence(Notification.EXTRA_TITLE);
        // Only a notification with a standard title prints its title and text; custom layouts are
        // read below from their RemoteViews.
        if (title != null) {
            text.append(" \"").append(title).append("\" \"").append(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).append('"');
        }
        if (shown.contentView != null) {
            // The RemoteViews are inflated into a throwaway FrameLayout so that their texts and
            // images can be read back.
            text.append(" collapsed view ").append(texts(shown.contentView.apply(app, new FrameLayout(app))));
        }
        if (shown.bigContentView != null) {
            text.append(", expanded view ").append(texts(shown.bigContentView.apply(app, new FrameLayout(app))));
        }
        // The tap intent is resolved through the package manager to print the activity it would
        // open and the extras it carries.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        line("  new: id " + newest.getId() + " on channel " + shown.getChannelId() + text + "; a tap opens "
                + app.getPackageManager().resolveActivity(tap, 0).activityInfo.name + " with " + tap.getExtras());
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return "[" + texts + "]";
    }

    private static void collect(View view, StringBuilder texts) {
        // Only visible TextViews with non-empty text are printed, each quoted and separated from
        // the previous entry by ", ".
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() == 0 ? "" : ", ").append('"').append(((TextView) view).getText()).append('"');
        }
        // An image prints as its bitmap size, for example "image 48x48"; drawables that aren't
        // bitmaps are skipped.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap image = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            texts.append(texts.length() == 0 ? "" : ", ").append("image ").append(image.getWidth()).append('x').append(image.getHeight());
        }
        // Recurses depth first in child order, so entries appear in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T extends View> List<T> shown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window, so views that were removed or hidden are not returned.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
