/*
 * Runs a sync request on a background thread, but drops it when the last sync finished too
 * recently for the request's type. onStartCommand sends a null restart intent to the service
 * manager's background scheduling and queues any other intent. onHandleIntent then reads the sync
 * type, picks a rate limit in seconds and compares it with the "LastSync" setting. If the request
 * passes, it starts a thread that runs the game manager's sync and then writes the finish time
 * back to "LastSync".
 */
package com.meldelix.wfframework.appmodel.sync;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;

public class WFSyncService extends IntentService
{
    private static final String TAG = WFSyncService.class.getSimpleName();

    private long requestTime;
    SyncType syncType;

    public WFSyncService() {
        super("WFSync");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent. It is kept out of the intent queue because
        // onHandleIntent reads extras from the intent without checking for null.
        if (intent == null) {
            WFSyncServiceManager.getInstance().scheduleSyncInBackground(this);
        } else {
            super.onStartCommand(intent, flags, startId);
        }
        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // Rate-limit syncs by type unless the sync is forced
        String sType = intent.getStringExtra(SyncExtras.EXTRA_SYNC_TYPE);
        // A missing type counts as Short. A name that is not a SyncType constant makes valueOf
        // throw.
        this.syncType = (sType == null) ? SyncType.Short : SyncType.valueOf(sType);
        this.requestTime = intent.getLongExtra(SyncExtras.EXTRA_REQUEST_TIME, 0);

        long rateLimit = 0;
        if (syncType == SyncType.Short) {
            rateLimit = ToyboxServices.getSettings().getLong("ShortPollTimer", 60);
        } else if (syncType == SyncType.Long) {
            rateLimit = ToyboxServices.getSettings().getLong("LongPollTimer", 2 * 60);
        } else if (syncType == SyncType.Background || syncType == SyncType.C2dmFail) {
            rateLimit = AppServices.getUserManager().getServerSettings().getBackgroundPollInterval();
        } else if (syncType == SyncType.C2dm) {
            rateLimit = 0;
        }
        // The limit is converted from seconds to milliseconds. For example, Short with its default
        // of 60 becomes 60000 ms. Force matches no branch, so its limit stays 0.
        rateLimit *= 1000;

        long lastSyncTime = ToyboxServices.getSettings().getLong("LastSync", 0);
        // There are 5 seconds of slack. With Short at 60 s and LastSync at T, a request at T+54 s
        // is dropped (T+59 s < T+60 s), while one at T+56 s runs.
        if ((System.currentTimeMillis() + 5000) < (lastSyncTime + rateLimit)
           && syncType != SyncType.Force) {
            return;
        }

        // LastSync is written only after sync returns, so the rate limit counts from the end of
        // the previous sync, not its start.
        Thread t = new Thread(new Runnable() {
            @Override public void run() {
                AppServices.getGameManager().sync(syncType);
                ToyboxServices.getSettings().putLong("LastSync", System.currentTimeMillis());
            }
        });
        t.setName("WFSync");
        t.start();
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }
}
