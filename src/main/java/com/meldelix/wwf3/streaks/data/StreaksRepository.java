/*
 * Reads and writes three streak values in an injected SharedPreferences. Each setter writes a
 * single key with apply(), and each getter falls back to a default when its key is absent. The
 * methods share only the preferences object and the key names, so callers may use them in any
 * order. clear() empties the whole preferences file it was given, not just these three keys.
 */
package com.meldelix.wwf3.streaks.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Streak state kept across runs in the streaks preferences: when the streak data was last
 * refreshed, when the daily summary was last sent, and whether the streaks FTUE was seen.
 * Times are server-adjusted milliseconds, 0 when never set.
 */
@Singleton
public class StreaksRepository {
    static final String KEY_LAST_DATA_REFRESH = "last_data_refresh";
    static final String KEY_LAST_DAILY_SUMMARY_SENT = "last_daily_summary_sent";
    static final String KEY_HAS_SEEN_FTUE = "has_seen_ftue";

    private final SharedPreferences preferences;

    @Inject
    public StreaksRepository(@Named("streaks_storage") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLastDataRefresh() {
        return preferences.getLong(KEY_LAST_DATA_REFRESH, 0L);
    }

    public void setLastDataRefresh(long timestamp) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already returns the new value.
        preferences.edit().putLong(KEY_LAST_DATA_REFRESH, timestamp).apply();
    }

    public long getLastDailySummarySent() {
        return preferences.getLong(KEY_LAST_DAILY_SUMMARY_SENT, 0L);
    }

    public void setLastDailySummarySent(long timestamp) {
        preferences.edit().putLong(KEY_LAST_DAILY_SUMMARY_SENT, timestamp).apply();
    }

    public boolean getHasSeenFtue() {
        return preferences.getBoolean(KEY_HAS_SEEN_FTUE, false);
    }

    public void setHasSeenFtue(boolean hasSeenFtue) {
        preferences.edit().putBoolean(KEY_HAS_SEEN_FTUE, hasSeenFtue).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
