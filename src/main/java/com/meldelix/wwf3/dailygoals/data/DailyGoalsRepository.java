/*
 * Stores two daily goals flags in a private SharedPreferences file. Each getter reads straight
 * from preferences and each setter writes through at once, so the singleton keeps no cached copy.
 */
package com.meldelix.wwf3.dailygoals.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Daily goals state kept across runs: whether the day's goals were seen in the drawer, and
 * whether they were seen since the last daily rollover.
 */
@Singleton
public class DailyGoalsRepository {
    static final String PREFERENCES_NAME = "daily_goals_storage";
    static final String KEY_SEEN_IN_DRAWER = "daily_goals_seen_in_drawer";
    static final String KEY_SEEN_SINCE_ROLLOVER = "daily_goals_seen_since_rollover";

    private final SharedPreferences preferences;

    @Inject
    public DailyGoalsRepository(Words2Application application) {
        this.preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getDailyGoalsSeenInDrawer() {
        // A missing key, as on first run or after logout, reads as false.
        return preferences.getBoolean(KEY_SEEN_IN_DRAWER, false);
    }

    public void setDailyGoalsSeenInDrawer(boolean seen) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        preferences.edit().putBoolean(KEY_SEEN_IN_DRAWER, seen).apply();
    }

    public boolean getDailyGoalsSeenSinceRollover() {
        return preferences.getBoolean(KEY_SEEN_SINCE_ROLLOVER, false);
    }

    public void setDailyGoalsSeenSinceRollover(boolean seen) {
        preferences.edit().putBoolean(KEY_SEEN_SINCE_ROLLOVER, seen).apply();
    }

    public void logout() {
        // Clears the whole file, so both flags read false afterwards.
        preferences.edit().clear().apply();
    }
}
