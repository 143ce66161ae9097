/*
 * Stateless receiver that looks up the component graph on each broadcast and hands over the whole
 * intent, so all alarm handling lives in GameAlarmManager.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;

/**
 * Fired by the alarms GameAlarmManager sets for offline solo games: hands the alarm's intent (game
 * id and offline response type) back to GameAlarmManager, which plays the bot's turn or handles
 * the fast-mode expiry.
 */
public class SoloModeAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is passed unchanged; the manager reads its extras.
        W2ComponentProvider.get().provideGameAlarmManager().onAlarmForOfflineGame(intent);
    }
}
