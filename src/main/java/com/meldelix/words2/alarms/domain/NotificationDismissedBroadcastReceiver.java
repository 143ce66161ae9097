/*
 * Reads three extras from the delete intent and forwards them as a single status count. Nothing is
 * stored and no other work is done.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

/**
 * Fired when the user swipes away a game notification (GameNotificationManager's delete intent):
 * counts the dismissal under the notification's ztrack key, with the game and opponent ids.
 */
public class NotificationDismissedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 stands in for a missing extra and is sent as the string "-1", the same for both ids.
        long gameId = intent.getLongExtra("GAME_ID", -1L);
        long opponentId = intent.getLongExtra("OPPONENT_ID", -1L);
        // Null when the extra is absent; it is passed on as is.
        String zTrackKey = intent.getStringExtra("ztrack_key");
        Words2ZTrackHelper.getInstance().countStatus("notification", "dismissed", zTrackKey,
                String.valueOf(gameId), String.valueOf(opponentId), null, null);
    }
}
