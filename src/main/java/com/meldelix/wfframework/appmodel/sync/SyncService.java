/*
 * Runs a background refresh of game state when started with an intent. It is throttled by the
 * wall-clock time of the last successful sync, stored in the config store under LastSync. A start
 * without an intent only renews the alarm schedule through SyncServiceManager. Otherwise the
 * service reads the PollType and GameId extras and picks a period for that poll type. If that
 * period has nearly elapsed, it calls the game center's refreshState on a new thread and then
 * records the sync time. A static flag records whether the task was removed since the last
 * onCreate.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.UserNotFoundException;

public class SyncService extends Service {
    static final String LOG_TAG = SyncService.class.getSimpleName();
    private static final boolean DEBUG_SYNC = false;
    private static boolean sWasTaskRemoved = false;
    private long mGameId;
    private static final String SERVICE_TAG = "WFSync";
    /**
     * Poll periods are kept in seconds and multiplied by this to compare with millisecond clock
     * values.
     */
    private static final long ONE_SECOND = 1000L;

    SyncService.SyncServicePollType mPollType;

    @Override
    public void onCreate()
    {
        super.onCreate();
        sWasTaskRemoved = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent carries no extras, so no refresh runs here and only the alarms are
        // rescheduled.
        if (intent == null) {
            SyncServiceManager.getInstance().scheduleSync(this);
        } else {
            onHandleIntent(intent);
        }

        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private static long getShortPollTime() {
        return Toybox.getConfigManager().getLong("ShortPollTimer", 60);
    }

    /**
     * Unlike the other two periods this one is in milliseconds, which is why onHandleIntent
     * divides it by 1000.
     */
    private static long getBackgroundPollTime() {
        return WFApplication.getInstance().getUserCenter().getUserPreferences().getBackgroundNotificationInterval();
    }

    private static long getLongPollTime() {
        return Toybox.getConfigManager().getLong("LongPollTimer", 120);
    }

    /** get the last sync time, in wall-clock milliseconds */
    private static long getLastUpdateTime() {
        return Toybox.getConfigManager().getLong("LastSync", 0);
    }

    /** set the last sync time to the current wall-clock time in milliseconds */
    static void resetLastUpdateTime() {
        Toybox.getConfigManager().setLong("LastSync", System.currentTimeMillis());
    }

    private void onHandleIntent(final Intent intent) {
        final String poll = intent.getStringExtra("PollType");
        // A missing extra defaults to Short. A name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        mPollType = poll == null ? SyncService.SyncServicePollType.Short : SyncService.SyncServicePollType.valueOf(poll);

        this.mGameId = intent.getLongExtra("GameId", 0);

        long timePeriod = 0;
        // Force and Foreground have no case, so their period stays 0.
        switch (mPollType) {
            case Short: timePeriod = getShortPollTime(); break;
            case Long: timePeriod = getLongPollTime(); break;
            case Background:
            // For example, 900000 ms becomes 900 s and then 900000 ms again after the multiply
            // below. A preference of -1 divides to 0 in integer arithmetic.
            case C2dmFail: timePeriod = getBackgroundPollTime() / 1000; break;
            case C2dm: timePeriod = 0; break;
        }
        // For example, the Short default of 60 becomes 60000 ms.
        timePeriod *= ONE_SECOND;

        final long lastUpdateTime = SyncService.getLastUpdateTime();

        final long currentTime = System.currentTimeMillis();
        // Only refresh once the poll period has (nearly) elapsed since the last sync, unless forced
        if ((currentTime + 5000) >= timePeriod + lastUpdateTime || mPollType == SyncService.SyncServicePollType.Force ) {
            final Thread serviceThread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        // Service callbacks run on the main thread, so the refresh runs on its own
                        // thread. LastSync is reset only if refreshState returns normally, so a
                        // UserNotFoundException leaves the throttle open for the next start.
                        WFApplication.getInstance().getGameCenter().refreshState(mPollType, intent);
                        SyncService.resetLastUpdateTime();
                    }
                    catch (UserNotFoundException e) {
                        Log.e(LOG_TAG, "Error", e);
                    }
                }
            }, SERVICE_TAG);

            serviceThread.start();
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        sWasTaskRemoved = true;
        WFApplication.getInstance().getUserCenter().getUserPreferences().setUnexpectedGLViewDetach(false);
    }

    /**
     * True from onTaskRemoved until the next onCreate clears it.
     */
    public static boolean WasTaskRemoved() {
        return sWasTaskRemoved;
    }

    /**
     * Why a sync runs. Names travel in the "PollType" extra and are parsed back with valueOf.
     */
    public enum SyncServicePollType {
        Force,
        Short,
        Long,
        C2dm,
        C2dmFail,
        Background,
        Foreground
    }
}
