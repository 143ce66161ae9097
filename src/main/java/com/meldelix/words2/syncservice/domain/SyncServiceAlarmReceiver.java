/*
 * Turns a fired alarm into an explicit ACTION_SYNC start of SyncService and copies the alarm's
 * "PollType" extra onto it.
 */
package com.meldelix.words2.syncservice.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.Words2Application;

/**
 * Fired by the sync alarms: starts the sync service with the alarm's poll type, a long poll when
 * the alarm names none. Nothing is synced without a signed-in user.
 */
public class SyncServiceAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Words2Application application = Words2Application.getInstance();
        // A missing application instance is treated like a missing user, so nothing starts.
        if (application == null || !application.getUserCenter().hasUser()) {
            return;
        }
        String pollType = intent.getStringExtra("PollType");
        Intent syncIntent = new Intent(Intent.ACTION_SYNC, null, context, SyncService.class);
        // The service always gets a poll type, because an absent extra becomes the name of
        // SyncServicePollType.Long.
        syncIntent.putExtra("PollType", pollType != null ? pollType : SyncService.SyncServicePollType.Long.name());
        context.startService(syncIntent);
    }
}
