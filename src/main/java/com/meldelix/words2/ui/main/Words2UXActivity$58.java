/*
 * Runs one-time setup for the session's first login. It records in shared preferences that a
 * first-day login happened, drops the stored alarm time and cancels the first-day notification. It
 * then subscribes the activity to several event types, syncs conversations if available and
 * initializes the zoom controller.
 */
package com.meldelix.words2.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.AlarmScheduler;
import com.meldelix.words2.appmodel.Words2ZoomController;

final class Words2UXActivity$58 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$58(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Edits are batched and written with apply, which commits in memory at once and saves to
        // disk in the background.
        SharedPreferences.Editor edit = Words2Application.getInstance().getSharedPreferences("PREF_D1_NOTIF", Context.MODE_PRIVATE).edit();
        edit.putBoolean("HAS_LOGGED_IN_ON_D1", true);
        edit.remove("TIME_SCHEDULED_ALARM_FOR");
        edit.apply();
        // The alarm is cancelled after its stored time has been removed from preferences.
        AlarmScheduler.descheduleD1Notification(this.activity);
        // Registers the activity for all four event types in one call.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.PURCHASE_FINISHED, Event.Type.EXPERIMENTS_REFRESHED, Event.Type.FAST_MODE_CHALLENGE_FRIEND_CLICK, Event.Type.FAST_MODE_SMART_MATCH_PRESTITIAL_CLICK}, this.activity);
        EventBus.getInstance().registerEvent(Event.Type.EXPERIMENTS_REFRESHED, this.activity);
        // Sync only starts when the conversation center reports it is available.
        if (Words2Application.getInstance().getConversationCenter().isAvailable()) {
            Words2Application.getInstance().getConversationCenter().syncConversations();
        }
        Words2ZoomController.getInstance().init();
    }
}
