/*
 * Starts sync runs of WFSyncService by intent in two ways: a repeating AlarmManager broadcast to
 * WFSyncServiceAlarmReceiver for background polling, and java.util.Timer tasks. Poll intervals
 * come from config or user preferences in seconds and are turned into milliseconds. Each Timer
 * method returns its Timer, which the caller must cancel to stop the repeats, and
 * cancelSyncInBackground stops the alarm.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;

import java.util.Timer;
import java.util.TimerTask;

public class WFSyncServiceManager {
	private static final String LOG_TAG = "WFSyncServiceManager";

	private static final long ONE_SECOND = 1000;

	private static final WFSyncServiceManager sSingleton = new WFSyncServiceManager();

	public static WFSyncServiceManager getInstance() {
		return sSingleton;
	}

	private WFSyncServiceManager() {

	}

	private long getShortPollTime() {
		// Seconds from config, 60 when unset; callers multiply by ONE_SECOND, so 60 becomes 60000
		// ms.
		return Toybox.getConfigManager().getLong("ShortPollTimer", 60);
	}

	private long getLongPollTime() {
		return Toybox.getConfigManager().getLong("LongPollTimer", 120);
	}

	public void scheduleSyncInBackground(Context context) {

		if (!WFFramework.getUserCenter().hasCurrentUser()) {
			Log.i(LOG_TAG, "Cannot schedule background sync if no active user");
		} else {

			// Interval in seconds from the user's preferences; -1 means never.
			long polltime = WFFramework.getUserCenter().getUserPreferences().getBackgroundNotificationInterval();

			if (polltime == -1){
				Log.i(LOG_TAG, "User set background notifications to never.  Skipping alarm scheduling and ensuring no alarm is set at all.");
				cancelSyncInBackground(context);
			} else {
				// the interval is stored in seconds
				long pollTimeMillis = polltime * ONE_SECOND;

				// setup alarm manager which sends intent to receiver which sends intent to service to kick off the poller
				Intent i = new Intent(context, WFSyncServiceAlarmReceiver.class);
				i.putExtra(SyncExtras.EXTRA_SYNC_TYPE, SyncType.Background.name());
				// FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent,
				// and setRepeating with the same PendingIntent replaces the earlier alarm, so
				// calling this again reschedules instead of adding a second alarm.
				PendingIntent sender = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

				long firstTime = SystemClock.elapsedRealtime();
				// The first fire is one interval from now on the boot-relative clock: with 300
				// seconds it comes at elapsedRealtime plus 300000 ms, then every 300000 ms after
				// that.
				firstTime += pollTimeMillis;

				// Schedule the alarm!
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

				// ELAPSED_REALTIME_WAKEUP wakes the device when the alarm fires.
				am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, pollTimeMillis, sender);
			}
		}
	}

	public void cancelSyncInBackground(Context context) {
		// Cancel the alarm if running in the background
		Intent i = new Intent(context, WFSyncServiceAlarmReceiver.class);
		// PendingIntent matching ignores extras, so this intent without the sync type still
		// matches the one scheduled above, and cancel removes that alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}

	public void doSync(Context context, SyncType pollType) {
		Intent i = new Intent(Intent.ACTION_SYNC, null, context, WFSyncService.class);
		i.putExtra(SyncExtras.EXTRA_SYNC_TYPE, pollType.name());
		context.startService(i);
	}

	public Timer doSyncAfterLongDelay(final Context context) {
		// Each call starts a new Timer thread; the task first runs after one long interval and
		// then repeats at the same interval.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				WFSyncServiceManager.getInstance().doSync(context, SyncType.Long);
			}
		}, getLongPollTime() * ONE_SECOND, getLongPollTime() * ONE_SECOND);
		return timer;
	}

	public Timer doSyncAfterShortDelay(final Context context) {
		// Each call starts a new Timer thread; the first delay is the long poll time and repeats
		// use the short poll time, so with the defaults it first runs at 120000 ms and then every
		// 60000 ms.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				WFSyncServiceManager.getInstance().doSync(context, SyncType.Short);
			}
		}, getLongPollTime() * ONE_SECOND, getShortPollTime() * ONE_SECOND);
		return timer;
	}

	public void doSync(Context context, long gameId) {
		Intent i = new Intent(Intent.ACTION_SYNC, null, context, WFSyncService.class);
		// A game-specific sync is always sent as the Short type, with the game id added as an
		// extra.
		i.putExtra(SyncExtras.EXTRA_SYNC_TYPE, SyncType.Short.name());
		i.putExtra(SyncExtras.EXTRA_GAME_ID, gameId);
		context.startService(i);
	}

	public Timer doSyncAfterDelay(final Context context, final long gameId) {
		if (WFFrameworkConstants.DEBUG_MODE) {
			Log.i(LOG_TAG, "Do sync after: " + (getShortPollTime() * ONE_SECOND));
		}

		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				WFSyncServiceManager.getInstance().doSync(context, gameId);
			}
		}, getShortPollTime() * ONE_SECOND, getShortPollTime() * ONE_SECOND);
		return timer;
	}
}
