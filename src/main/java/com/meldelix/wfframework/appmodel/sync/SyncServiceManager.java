/*
 * Schedules and starts SyncService runs. Background syncs are AlarmManager alarms that broadcast
 * to SyncServiceAlarmReceiver with a PollType extra. When push notifications are supported, that
 * is a daily C2dmFail alarm. Otherwise it is an inexact alarm at the user's background interval,
 * or no alarm if that interval is -1. Foreground callers instead get java.util.Timer objects that
 * start SyncService repeatedly with Short or Long poll types; a timer keeps firing until the
 * caller cancels the returned Timer. Alarms are keyed by PendingIntent request code, which is 0
 * unless given.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;

import java.util.Timer;
import java.util.TimerTask;

public class SyncServiceManager
{
    private static final String LOG_TAG = SyncServiceManager.class.getSimpleName();

    /**
     * Created eagerly and holds no fields, so all state lives in AlarmManager, the config store
     * and the returned timers.
     */
    private static final SyncServiceManager sSingleton = new SyncServiceManager();
    public static SyncServiceManager getInstance()
    {
        return sSingleton;
    }

    private SyncServiceManager()
    {
    }

    /**
     * Returns seconds, default 60. It reads the same config key as SyncService's private copy.
     */
    public static long getShortPollTime() {
        return Toybox.getConfigManager().getLong("ShortPollTimer", 60);
    }

    private static long getLongPollTime() {
        return Toybox.getConfigManager().getLong("LongPollTimer", 120);
    }
    
    public void scheduleSync(Context context)
    {
        if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(context)) {
            // Cancelling with an extra-less intent still matches the alarm set with a PollType
            // extra, because PendingIntent matching ignores extras.
            cancelSyncInBackground(context);
            
            Intent i = new Intent(context, SyncServiceAlarmReceiver.class);
            i.putExtra("PollType", SyncService.SyncServicePollType.C2dmFail.name());

            // The first trigger is one day from now on the elapsed-realtime clock, then it repeats
            // daily as an exact repeating alarm.
            this.scheduleSync(context, i, true, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY);
        }
        else if (WFApplication.getInstance().getUserCenter().hasUser()) {
            // Used directly as the alarm interval in milliseconds; for example, 900000 gives a
            // sync roughly every 15 minutes.
            long interval = WFApplication.getInstance().getUserCenter().getUserPreferences().getBackgroundNotificationInterval();
            // -1 means background notifications are turned off
            if (interval == -1L) {
                cancelSyncInBackground(context);
            }
            else {
                Intent i = new Intent(context, SyncServiceAlarmReceiver.class);
                i.putExtra("PollType", SyncService.SyncServicePollType.Background.name());
                
                // Not cancelled first: an alarm set with an equal PendingIntent and request code
                // replaces the earlier one.
                this.scheduleSync(context, i, false, SystemClock.elapsedRealtime() + interval, interval);
            }
        }
    }

    /**
     * repeating selects setRepeating; otherwise setInexactRepeating lets the system batch the
     * alarm. Both wake the device.
     */
    private void scheduleSync(Context context, Intent intent, boolean repeating, long triggerTime, long interval)
    {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if (repeating) {
            alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, interval, pendingIntent);
        }
        else
        {
            alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, interval, pendingIntent);
        }
    }

    public void scheduleNonRepeatingSync(Context context,Intent intent, long triggerTime, boolean forceExact) {
        // Request code 0 is the slot the background alarms use. An intent equal to the receiver
        // intent here replaces that alarm.
        scheduleNonRepeatingSync(context, intent, triggerTime, forceExact, 0);
    }

    public void scheduleNonRepeatingSync(Context context,Intent intent, long triggerTime, boolean forceExact, int requestCode) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        if ( forceExact && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            //setExact was not added until kitkat, so we have to do the checking ourselves
            alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        }
        else {
            // Before KitKat, set() fires at the given time, so forceExact changes nothing there.
            alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        }
    }

    public boolean hasAlarm(Context context, Intent intent)
    {
        // Only request code 0 is checked. FLAG_NO_CREATE returns null when no matching
        // PendingIntent exists.
        return (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null);
    }

    private void cancelSyncInBackground(Context context)
    {
        cancelAlarm(context, new Intent(context, SyncServiceAlarmReceiver.class));
    }

    private void cancelAlarm(Context context, Intent intent) {
        cancelAlarm(context, intent, 0);
    }

    public void cancelAlarm(Context context, Intent intent, int requestCode) {
        // FLAG_UPDATE_CURRENT creates the PendingIntent if none exists, so cancelling an alarm
        // that was never set does not fail.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingIntent);

    }

    public void doSync(Context context, SyncService.SyncServicePollType pollType)
    {
        Intent serviceIntent = new Intent("android.intent.action.SYNC", null, context, SyncService.class);
        // SyncService.onHandleIntent parses this name back with valueOf.
        serviceIntent.putExtra("PollType", pollType.name());
        context.startService(serviceIntent);
    }

    public Timer doSyncAfterLongDelay(final Context context)
    {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                getInstance().doSync(context, SyncService.SyncServicePollType.Long);
            }
        }, getLongPollTime() * 1000, getLongPollTime() * 1000);

        return timer;
    }
    
    public Timer doSyncAfterShortDelay(final Context context)
    {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                getInstance().doSync(context, SyncService.SyncServicePollType.Short);
            }
        }, getLongPollTime() * 1000, getShortPollTime() * 1000);

        return timer;
    }

    /**
     * Always uses Short and adds the GameId extra. A null context starts nothing.
     */
    private void doSync(Context context, long gameIdToSync)
    {
        if(context != null) {
            Intent serviceIntent = new Intent("android.intent.action.SYNC", null, context, SyncService.class);
            serviceIntent.putExtra("PollType", SyncService.SyncServicePollType.Short.name());
            serviceIntent.putExtra("GameId", gameIdToSync);
            context.startService(serviceIntent);
        }
    }

    public Timer doSyncAfterDelay(final Context context, final long gameIdToSync)
    {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                getInstance().doSync(context, gameIdToSync);
            }
        }, getShortPollTime() * 1000, getShortPollTime() * 1000);
        return timer;
    }

}
