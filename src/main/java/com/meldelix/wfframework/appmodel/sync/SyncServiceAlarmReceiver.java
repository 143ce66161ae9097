/*
 * Turns an alarm broadcast into a start of SyncService and passes the sync type on unchanged.
 */
package com.meldelix.wfframework.appmodel.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.WFApplication;

/**
 * Fired by the alarms that SyncServiceManager schedules: starts SyncService with the alarm's
 * "PollType". Nothing is synced without a user.
 */
public class SyncServiceAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WFApplication application = WFApplication.getInstance();
        // A null application also returns here, so nothing starts before the app instance exists.
        if (application == null || !application.getUserCenter().hasUser()) {
            return;
        }
        // An explicit intent, aimed at SyncService by class.
        Intent syncIntent = new Intent("android.intent.action.SYNC", null, context, SyncService.class);
        // Copied as a string. An alarm without the extra passes null.
        syncIntent.putExtra("PollType", intent.getStringExtra("PollType"));
        context.startService(syncIntent);
    }
}
