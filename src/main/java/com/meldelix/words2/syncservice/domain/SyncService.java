/*
 * Started, never-bound service that decides on each start command whether a game sync is due.
 * onStartCommand turns the "PollType" extra into a delay from SyncServiceManager's poll times,
 * then compares it with the "LastSync" config value. When a sync is due, it runs SyncService$1 on
 * a new thread. The poll type is kept in a field that the runnable reads later. START_NOT_STICKY
 * keeps the system from restarting the service with a null intent.
 */
package com.meldelix.words2.syncservice.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;

public class SyncService extends Service {
    static final String TAG = SyncService.class.getSimpleName();

    @Inject
    GameSyncManager mGameSyncManager;

    @Inject
    IUserCenter mUserCenter;

    @Inject
    ConfigManager mConfigManager;

    @Inject
    SyncServiceManager mSyncServiceManager;

    SyncService.SyncServicePollType pollType;

    @Override
    public void onCreate() {
        super.onCreate();
        // The @Inject fields stay null until this line runs, so onStartCommand relies on Android
        // calling onCreate first.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // Removing the app's task resets the unexpected-GL-view-detach user preference to false.
        mUserCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            {

                String pollTypeName = intent.getStringExtra("PollType");
                // A missing extra means Short, while an unrecognised name makes valueOf throw
                // IllegalArgumentException.
                pollType = (pollTypeName == null) ? SyncService.SyncServicePollType.Short :
                         SyncService.SyncServicePollType.valueOf(pollTypeName);

                final long delayMs;
                if (pollType == SyncService.SyncServicePollType.Short) {
                    // Poll times are in seconds, so a value of 60 gives 60000 ms.
                    delayMs = mSyncServiceManager.getShortPollTime() * 1000;
                } else if (pollType == SyncService.SyncServicePollType.Long) {
                    delayMs = mSyncServiceManager.getLongPollTime() * 1000;
                } else if (pollType == SyncService.SyncServicePollType.SSPoll || pollType == SyncService.SyncServicePollType.C2dm) {
                    delayMs = 0;
                } else {
                    delayMs = 0;
                }

                {
                    long lastSync = mConfigManager.getLong("LastSync", 0L);
                    long at = System.currentTimeMillis() + 5000;
                    long nextAt = lastSync + delayMs;

                    // A sync is due once now plus 5 s reaches lastSync plus the delay. For
                    // example, lastSync 100000 and delay 60000 require now >= 155000. Force and
                    // Load skip this check, and zero-delay types pass unless LastSync lies more
                    // than 5 s ahead.
                    if (at >= nextAt || pollType == SyncService.SyncServicePollType.Force || pollType == SyncService.SyncServicePollType.Load) {
                        final Thread t = new Thread(new SyncService$1(this, intent), "WFSync");
                        t.start();
                    }
                }
            }
        }

        return START_NOT_STICKY;
    }

    public static enum SyncServicePollType
    {
    	Force,
    	Short,
    	Long,
    	C2dm,
    	SSPoll,
    	Load,
    	Active,
    	/**
    	 * A poll for the moves of the games in play (the solo series ladder asks for one).
    	 */
    	MOVES
    }
}
