/*
 * Implements the native side of the React Native solo-challenge bridge. It hands bot-move
 * automation to W3SoloSeriesManager on a background thread. It schedules and cancels a bot-unlock
 * local notification through AlarmScheduler, and reports a config flag back to JavaScript through
 * a Promise. Scheduling and cancelling both pass alarm id 5000 and an Intent aimed at
 * LocalNotificationReceiver. Both notification methods need a current activity from the
 * application and quietly do nothing without one.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Promise;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;

import javax.inject.Inject;

public class W3RNSoloChallengeBridgeDelegate implements RNSoloChallengeBridge.IDelegate {
    /**
     * Source of the current activity used as the Context; both notification methods check it for
     * null before use.
     */
    private Words2Application application;
    private SoloSeriesStateManager soloSeriesStateManager;
    private W3SoloSeriesManager soloSeriesManager;

    @Inject
    public W3RNSoloChallengeBridgeDelegate(Words2Application application,
                                           SoloSeriesStateManager soloSeriesStateManager,
                                           W3SoloSeriesManager soloSeriesManager) {
        this.application = application;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.soloSeriesManager = soloSeriesManager;
    }

    @Override
    public void automateSoloChallengeMoves() {
        // Runs the bot moves off the calling thread so the bridge call returns at once; completion
        // is not reported back to JavaScript.
        UIUtils.runOnBackgroundThread(() -> runSoloSeriesBotMoves());
    }

    private void runSoloSeriesBotMoves() {
        this.soloSeriesManager.automateSoloSeriesBotMoves();
    }

    @Override
    public void scheduleBotAvailableNotif(int botIndex, long scheduledTime) {
        Context context = this.application.getCurrentActivity();
        // A botIndex with no level (null) makes the method return below without scheduling
        // anything.
        W3SoloSeriesLevelController soloSeriesLevelController = this.soloSeriesStateManager.getLevelAtIndex(botIndex);

        if (context == null || soloSeriesLevelController == null) {
            return;
        }

        // The extras carry the notification content; bot_index is stored as a String, so index 2
        // becomes "2", and msg formats the level's bot name into the unlock string.
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra("code", 3);
        intent.putExtra("title", context.getString(R.string.ss_bot_unlock_notification_title));
        intent.putExtra("id", 5000);
        intent.putExtra("bot_index", String.valueOf(botIndex));
        intent.putExtra("msg", context.getString(R.string.ss_bot_unlock_notification, soloSeriesLevelController.getBotName()));
        intent.putExtra("img_url", soloSeriesLevelController.getPictureUrl());
        intent.putExtra("from_intent_key", "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION");

        // scheduledTime goes through getAlarmSchedulerTimeForLevel before reaching AlarmScheduler;
        // the id 5000 is the same one cancelBotAvailableNotif passes.
        AlarmScheduler.scheduleAlarm(context,
                5000, W3SoloSeriesNotificationsManager.getAlarmSchedulerTimeForLevel(scheduledTime), intent);
    }

    @Override
    public void cancelBotAvailableNotif() {
        Words2UXBaseActivity context = this.application.getCurrentActivity();

        if (context != null) {
            // Uses id 5000 and a bare Intent to the same receiver, without the extras set when
            // scheduling; with no current activity nothing is cancelled.
            AlarmScheduler.descheduleAlarm(context,
                    5000, new Intent(context, LocalNotificationReceiver.class));
        }
    }

    /**
     * Returns whether RN should schedule notifications by resolving the given Promise.
     */
    @Override
    public void shouldRNScheduleLocalNotifs(Promise scheduleRNLocalNotifsPromise) {
        // Resolves with the Words2Config flag; this method never rejects the Promise.
        scheduleRNLocalNotifsPromise.resolve(Words2Config.isRNSoloChallengeNotifsEnabled());
    }
}
