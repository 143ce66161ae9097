/*
 * Keeps one local notification alarm in step with the solo series state, timed to the wait left on
 * the open event's current level. updateAlarmIfNeeded stores the given state, builds a key from
 * the challenge id and the waiting level's index, and compares it with the key last saved in the
 * repository. Only a changed key leads to scheduling. Scheduling saves the new key, then builds a
 * LocalNotificationReceiver intent and hands it to AlarmScheduler under a fixed id; descheduling
 * cancels under that same id. Both paths return early when the React Native solo challenge
 * notification flag is on.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.alarms.domain.AlarmScheduler;
import com.meldelix.words2.alarms.domain.LocalNotificationReceiver;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesNotificationsManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloSeriesBotUnlockedAlarm {
    private static final String logTag = SoloSeriesBotUnlockedAlarm.class.getSimpleName();
    private final W3SoloSeriesRepository repository;
    private final Words2Application app;
    private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private final ServerTimeProvider serverTimeProvider;
    /**
     * Set by updateAlarmIfNeeded and read by the key and level helpers, so those helpers must not
     * run before the first update.
     */
    private SoloSeriesState currentState;

    @Inject
    public SoloSeriesBotUnlockedAlarm(W3SoloSeriesRepository repository, Words2Application app, W3SoloSeriesTaxonomyHelper taxonomyHelper, ServerTimeProvider serverTimeProvider) {
        this.repository = repository;
        this.app = app;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
    }

    public void updateAlarmIfNeeded(@NonNull SoloSeriesState solominoesState) {
        currentState = solominoesState;
        if (needsAlarmUpdate()) {
            scheduleBotUnlockedAlarm();
        }
    }

    /**
     * The key is challengeId-levelIndex: challenge 42 with waiting level 3 gives 42-3. With no
     * open event or no waiting level, an empty key is returned.
     */
    private String buildAlarmKey() {
        W3SoloSeriesLevelController waitingLevel = getWaitingLevel();
        long challengeId = getCurrentChallengeId();
        if (waitingLevel != null && challengeId != -1L) {
            return challengeId + "-" + waitingLevel.getIndex();
        } else {
            return "";
        }
    }

    /**
     * Returns the open event's current level only while it waits for its next attempt; otherwise
     * null, which stops scheduling further down.
     */
    private W3SoloSeriesLevelController getWaitingLevel() {
        if (currentState.currentOpenEvent() != null) {
            W3SoloSeriesLevelController currentOpenLevel = currentState.currentOpenEvent().getCurrentOpenLevel();
            if (currentOpenLevel.isWaitingForNextAttempt()) {
                return currentOpenLevel;
            }
        }
        return null;
    }

    /**
     * -1 marks that there is no open event and keeps buildAlarmKey from using the id.
     */
    private long getCurrentChallengeId() {
        if (currentState.currentOpenEvent() != null) {
            return currentState.currentOpenEvent().getChallengeId();
        }
        return -1L;
    }

    /**
     * True whenever the built key differs from the saved one, including a change from a waiting
     * level to none. In that case the new key is saved and nothing is scheduled.
     */
    private boolean needsAlarmUpdate() {
        return !buildAlarmKey().equals(repository.getLastBotUnlockedAlarmString());
    }

    private void scheduleBotUnlockedAlarm() {
        // Skipped when RN solo challenge notifications are enabled
        if (Words2Config.isRNSoloChallengeNotifsEnabled()) {
            return;
        }

        int NOTIFICATION_KEY = 5000; // single fixed id for this alarm
        Context context = getActivityContext();
        W3SoloSeriesLevelController waitingLevel = getWaitingLevel();

        // Saved before the context and level checks, so the next comparison uses this key whether
        // or not an alarm is set below.
        repository.setLastBotUnlockedAlarmString(buildAlarmKey());

        if (context != null && waitingLevel != null) {
            Intent intent = new Intent(context, LocalNotificationReceiver.class);
            intent.putExtra("code", 3);
            intent.putExtra("title", context.getString(R.string.ss_bot_unlock_notification_title));
            intent.putExtra("id", NOTIFICATION_KEY);
            intent.putExtra("msg", context.getString(R.string.ss_bot_unlock_notification, waitingLevel.getBotName()));
            intent.putExtra("img_url", waitingLevel.getPictureUrl());
            intent.putExtra("from_intent_key", "FROM_SOLO_SERIES_BOT_UNLOCKED_NOTIFICATION");

            // The remaining wait sets both the trigger time, through
            // getAlarmSchedulerTimeForLevel, and the minutes value sent to tracking.
            long timeLeftMilis = W3SoloSeriesNotificationsManager.getWaitTimeRemainingForLevel(waitingLevel);
            Log.d(logTag, String.format("Scheduling Alarm in %d seconds for Bot = %d and Challenge = %d",
                    TimeUnit.MILLISECONDS.toSeconds(timeLeftMilis),
                    waitingLevel.getIndex(),
                    getCurrentChallengeId()));
            AlarmScheduler.scheduleAlarm(context, NOTIFICATION_KEY, W3SoloSeriesNotificationsManager.getAlarmSchedulerTimeForLevel(timeLeftMilis), intent);
            taxonomyHelper.trackBotUnlockedAlarmScheduling("scheduled", TimeUnit.MILLISECONDS.toMinutes(timeLeftMilis));
        }
    }

    public void descheduleBotUnlockedAlarm() {
        // Skipped when RN solo challenge notifications are enabled
        if (Words2Config.isRNSoloChallengeNotifsEnabled()) {
            return;
        }

        int NOTIFICATION_KEY = 5000; // single fixed id for this alarm
        Context context = getActivityContext();
        String lastAlarmKey = repository.getLastBotUnlockedAlarmString();

        // Cancels only when a key has been saved and an activity is current. The saved key stays
        // in the repository.
        if (context != null && !TextUtils.isEmpty(lastAlarmKey)) {
            Log.d(logTag, "DeScheduling Alarm");
            AlarmScheduler.descheduleAlarm(context, NOTIFICATION_KEY, new Intent(context, LocalNotificationReceiver.class));
            taxonomyHelper.trackBotUnlockedAlarmScheduling("cancelled", -1);
        }
    }

    /**
     * Uses the application's current activity, which may be null; both public paths then skip the
     * alarm work.
     */
    private Context getActivityContext() {
        return app.getCurrentActivity();
    }
}
