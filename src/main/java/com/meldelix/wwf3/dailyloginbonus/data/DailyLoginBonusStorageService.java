/*
 * Every setter commits its edit with apply(), so the change is visible at once to this instance's
 * getters and is written to disk in the background. Getters fall back to null, 0, 0L or false when
 * a key is absent, which is also the state right after logout.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the daily login bonus progress in an app-private preferences file: the last collection
 * (calendar, day and time), the unclaimed streak, the calendar whose intro animation was seen,
 * and the debug interval switch. Logout clears it all.
 */
@Singleton
public class DailyLoginBonusStorageService {

    /**
     * These key names are what is stored on the device. Renaming one makes existing installs read
     * the default, as if nothing had been saved.
     */
    private static final String LAST_COLLECTED_CALENDAR_KEY = "last_collected_calendar";
    private static final String LAST_COLLECTED_DAY_INDEX_KEY = "last_collected_day_index";
    private static final String LAST_COLLECTION_TIMESTAMP_KEY = "last_collection_timestamp";
    private static final String UNCLAIMED_STREAK_KEY = "unclaimed_streak";
    private static final String INTRO_ANIM_SEEN_FOR_CALENDAR_KEY = "intro_anim_seen_for_calendar";
    private static final String IS_USING_DEBUG_INTERVAL_KEY = "is_using_debug_interval";

    private final SharedPreferences preferences;

    @Inject
    public DailyLoginBonusStorageService(Words2Application application) {
        // One app-private preferences file holds the progress.
        this.preferences = application.getSharedPreferences("DailyLoginBonusSharedPrefs", Context.MODE_PRIVATE);
    }

    /**
     * The three values are written together, so they always describe the same collection.
     */
    public void setLastCollectionInfo(String calendarId, int dayIndex, long timestamp) {
        // One editor and a single apply() carry all three puts, so they are committed as one unit.
        preferences.edit()
                .putString(LAST_COLLECTED_CALENDAR_KEY, calendarId)
                .putInt(LAST_COLLECTED_DAY_INDEX_KEY, dayIndex)
                .putLong(LAST_COLLECTION_TIMESTAMP_KEY, timestamp)
                .apply();
    }

    /**
     * Null before any collection.
     */
    public String getLastCollectedCalendar() {
        return preferences.getString(LAST_COLLECTED_CALENDAR_KEY, null);
    }

    /**
     * Returns 0 both before any collection and after day index 0 was stored. A null from
     * getLastCollectedCalendar tells the first case apart.
     */
    public int getLastCollectedDayIndex() {
        return preferences.getInt(LAST_COLLECTED_DAY_INDEX_KEY, 0);
    }

    /**
     * 0L means no collection has been saved yet.
     */
    public long getLastCollectionTimestamp() {
        return preferences.getLong(LAST_COLLECTION_TIMESTAMP_KEY, 0L);
    }

    public void setUnclaimedStreak(int unclaimedStreak) {
        preferences.edit().putInt(UNCLAIMED_STREAK_KEY, unclaimedStreak).apply();
    }

    public int getUnclaimedStreak() {
        return preferences.getInt(UNCLAIMED_STREAK_KEY, 0);
    }

    /**
     * Null until setIntroAnimSeenForCalendar runs. Only one calendar id is kept, so storing a new
     * one replaces the old one.
     */
    public String getIntroAnimSeenForCalendar() {
        return preferences.getString(INTRO_ANIM_SEEN_FOR_CALENDAR_KEY, null);
    }

    public void setIntroAnimSeenForCalendar(String calendarId) {
        preferences.edit().putString(INTRO_ANIM_SEEN_FOR_CALENDAR_KEY, calendarId).apply();
    }

    /**
     * False by default, and again after logout.
     */
    public boolean getIsUsingDebugInterval() {
        return preferences.getBoolean(IS_USING_DEBUG_INTERVAL_KEY, false);
    }

    public void setIsUsingDebugInterval(boolean isUsingDebugInterval) {
        preferences.edit().putBoolean(IS_USING_DEBUG_INTERVAL_KEY, isUsingDebugInterval).apply();
    }

    /**
     * Clears every key, the debug interval switch included, so all getters return their defaults
     * afterwards.
     */
    public void logout() {
        preferences.edit().clear().apply();
    }
}
