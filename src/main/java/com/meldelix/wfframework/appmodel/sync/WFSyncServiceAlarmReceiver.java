/*
 * Turns an alarm broadcast into a WFSyncService start. The sync type defaults to Background and is
 * passed on by name, and the service starts only while a user is signed in.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.AppServices;

public class WFSyncServiceAlarmReceiver extends BroadcastReceiver {

    private SyncType syncType;

    @Override
    public void onReceive(Context context, Intent intent) {
        //Start WFSyncService for the background
        String type = intent.getStringExtra(SyncExtras.EXTRA_SYNC_TYPE);
        syncType = (type == null) ? SyncType.Background : SyncType.valueOf(type);

        boolean hasCurrentUser = AppServices.getUserManager().hasCurrentUser();
        // With no current user, nothing is started and the alarm is simply consumed.
        if (hasCurrentUser) {
            Intent syncIntent = new Intent("android.intent.action.SYNC", null, context, WFSyncService.class);
            syncIntent.putExtra(SyncExtras.EXTRA_SYNC_TYPE, syncType.toString());
            context.startService(syncIntent);
        }
    }
}
