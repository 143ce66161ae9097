/*
 * Reads the push-notification state into a fresh C2dmState and writes it back field by field to
 * Toybox's SharedPreferences, through one shared instance. getState and saveState are synchronized
 * on that instance, so a read never sees half of a save. Callers change the returned copy and hand
 * it back to saveState; until then, nothing they change is stored.
 */
package com.meldelix.wfframework.appmodel;

import android.content.SharedPreferences;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.model.C2dmState;

/**
 * Keeps the device's push-notification state (C2dmState) in Toybox's preferences. Before the
 * application exists nothing is kept and the state reads as new.
 */
public final class C2dmManager {

    private static final C2dmManager INSTANCE = new C2dmManager();

    /**
     * These key names locate the stored values, so renaming one resets that field to its default.
     */
    private static final String REGISTRATION_ID = "c2dm_registration_id";
    private static final String FAILURE_COUNT = "c2dm_failure_count";
    private static final String BACKOFF_UNTIL = "c2dm_backoff_until";
    private static final String NOTIFICATION_MODE = "c2dm_notification_mode";
    private static final String SOUND_ENABLED = "c2dm_sound_enabled";
    private static final String VIBRATION_ENABLED = "c2dm_vibration_enabled";
    private static final String LAST_FEED_TIME = "c2dm_last_feed_time";

    private C2dmManager() {
    }

    public static C2dmManager getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the stored state; change it and hand it to saveState to keep the change.
     */
    public synchronized C2dmState getState() {
        C2dmState state = new C2dmState();
        SharedPreferences prefs = ToyboxServices.getPreferences().getSharedPreferences();
        // Without preferences, and for any missing key, the defaults apply: no registration id,
        // zero failures, no backoff, mode 0, sound and vibration on, and feed time 0.
        if (prefs != null) {
            state.setRegistrationId(prefs.getString(REGISTRATION_ID, null));
            state.setFailureCount(prefs.getInt(FAILURE_COUNT, 0));
            state.setBackoffUntil(prefs.getLong(BACKOFF_UNTIL, 0L));
            state.setNotificationMode(prefs.getInt(NOTIFICATION_MODE, 0));
            state.setSoundEnabled(prefs.getBoolean(SOUND_ENABLED, true));
            state.setVibrationEnabled(prefs.getBoolean(VIBRATION_ENABLED, true));
            state.setLastFeedTime(prefs.getLong(LAST_FEED_TIME, 0L));
        }
        return state;
    }

    /**
     * state must not be null, since its getters are called directly. A save made while the
     * preferences are unavailable is dropped.
     */
    public synchronized void saveState(C2dmState state) {
        SharedPreferences prefs = ToyboxServices.getPreferences().getSharedPreferences();
        if (prefs != null) {
            // One edit with apply(): all seven fields change in memory together at once and reach
            // disk in the background.
            prefs.edit()
                    .putString(REGISTRATION_ID, state.getRegistrationId())
                    .putInt(FAILURE_COUNT, state.getFailureCount())
                    .putLong(BACKOFF_UNTIL, state.getBackoffUntil())
                    .putInt(NOTIFICATION_MODE, state.getNotificationMode())
                    .putBoolean(SOUND_ENABLED, state.isSoundEnabled())
                    .putBoolean(VIBRATION_ENABLED, state.isVibrationEnabled())
                    .putLong(LAST_FEED_TIME, state.getLastFeedTime())
                    .apply();
        }
    }

    /**
     * Same as getState.
     */
    public C2dmState getC2dmState() {
        return getState();
    }

    /**
     * Same as saveState.
     */
    public void saveC2dmState(C2dmState state) {
        saveState(state);
    }
}
