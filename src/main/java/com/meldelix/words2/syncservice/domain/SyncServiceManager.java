/*
 * Singleton that starts game syncs. It picks short and long poll intervals by app SKU and
 * schedules or cancels AlarmManager broadcasts to SyncServiceAlarmReceiver. It can also run syncs
 * through GameSyncManager, either on the caller's thread or on a Timer. The intents it builds
 * match what SyncService receives. syncIfDue repeats SyncService's due check against "LastSync",
 * so ticks are skipped soon after a recent sync.
 */
package com.meldelix.words2.syncservice.domain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Interface to starting sync service operations.
 */
@Singleton
public class SyncServiceManager {

    private static final String TAG = SyncServiceManager.class.getSimpleName();
    final GameSyncManager gameSyncManager;

    ConfigManager configManager;
    private final Words2Application application;

    @Inject
    SyncServiceManager(ConfigManager configManager, Words2Application app,
            GameSyncManager gameSyncManager) {
        this.configManager = configManager;
        this.application = app;
        this.gameSyncManager = gameSyncManager;

        final Intent i = new Intent(application, SyncServiceAlarmReceiver.class);
        // PendingIntent matching ignores extras, so this cancels any earlier request-code-0 alarm
        // aimed at the receiver, whatever extras it carried.
        cancelAlarm(application, i, 0);
    }

    /**
     * @return the time in seconds, which should expire prior to running the short poll
     */
    public long getShortPollTime() {
        // "w1" and "w2" use their own configured timers, and every other SKU uses the generic one.
        switch (application.getSku()) {
            case "w1":
                return Words2Config.getShortPollTimerWords1();
            case "w2":
                return Words2Config.getShortPollTimerWords2();
            default:
                return Words2Config.getShortPollTimer();
        }
    }

    /**
     * @return the time in seconds, which should expire prior to running the long poll
     */
    public long getLongPollTime() {
        switch (application.getSku()) {
            case "w1":
                return Words2Config.getLongPollTimerWords1();
            case "w2":
                return Words2Config.getLongPollTimerWords2();
            default:
                return Words2Config.getLongPollTimer();
        }
    }

    public void scheduleNonRepeatingSync(Context context, Intent i, long triggerTime, boolean useExactTrigger, int requestCode) {
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras, so
        // scheduling again with the same request code replaces the alarm instead of adding one.
        final PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // triggerTime uses the since-boot elapsed clock, not wall time. setExact fires at that
        // moment, while set lets the system defer or batch the alarm.
        if (useExactTrigger) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, alarmIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, alarmIntent);
        }
    }

    public void cancelAlarm(Context context, Intent i, int requestCode) {
        final PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent);
    }

    public void doSync(Context context, SyncService.SyncServicePollType type) {
        final Intent i = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
        i.putExtra("PollType", type.name());
        try {
            // Runs synchronously on the caller's thread, and a missing user is silently ignored.
            gameSyncManager.refreshState(type, i);
        } catch (UserNotFoundException ex) {
        }
    }

    public Timer doSyncAfterDelay(Context context, long gameId) {
        Timer t = new Timer();
        // Both the first run and each repeat wait one short interval. The caller must cancel the
        // returned Timer, because its thread keeps running otherwise.
        t.schedule(new SyncServiceManager$1(this, context, gameId),
                getShortPollTime() * 1000, getShortPollTime() * 1000
        );
        return t;
    }

    /**
     * Runs a short sync for the given game once the short poll interval has passed since the last sync.
     */
    static void syncIfDue(SyncServiceManager manager, Context context, long gameId) {
        if (context != null) {
            final Intent i = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
            i.putExtra("PollType", SyncService.SyncServicePollType.Short.name());
            // Unlike doSync, this intent also carries the game id the timer was started for.
            i.putExtra("GameId", gameId);

            final long now = System.currentTimeMillis();
            final long delayMs = manager.getShortPollTime() * 1000;
            final long lastSync = manager.configManager.getLong("LastSync", 0L);
            // Uses the same 5 s grace as SyncService. For example, with a 30 s interval and
            // LastSync 1000000, the sync runs from now 1025000 onward.
            if (now + 5000 >= lastSync + delayMs) {
                try {
                    manager.gameSyncManager.refreshState(SyncService.SyncServicePollType.Short, i);
                } catch (UserNotFoundException ex) {
                }
            }
        }
    }
}
