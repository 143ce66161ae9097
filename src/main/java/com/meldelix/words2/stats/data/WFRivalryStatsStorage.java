/*
 * Persists rivalry stats as Gson JSON strings in SharedPreferences, one entry per user id. Every
 * read path goes through read, which turns a missing, malformed or wrongly keyed entry into null
 * instead of throwing. getAll walks every stored entry and keeps only the ones that parse.
 */
package com.meldelix.words2.stats.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meldelix.words2.W2ComponentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Rivalry stats kept across runs: one JSON entry per opponent user id in the rivalry stats
 * preferences. The user id is not part of the JSON, so it is put back from the key on reading.
 */
@Singleton
public class WFRivalryStatsStorage {

    private final SharedPreferences preferences;

    @Inject
    public WFRivalryStatsStorage(@Named("rivalry_stats_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void save(WFRivalryStats stats) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after save already sees the new value. An existing entry for the same id is
        // overwritten.
        preferences.edit().putString(String.valueOf(stats.userId()), gson().toJson(stats, WFRivalryStats.class)).apply();
    }

    /**
     * @return the stored stats with the user, or null when none are stored or they cannot be read.
     */
    public WFRivalryStats get(long userId) {
        return read(String.valueOf(userId), preferences.getString(String.valueOf(userId), null));
    }

    public void clear() {
        // apply removes every entry in these preferences, not only rivalry entries written by
        // save.
        preferences.edit().clear().apply();
    }

    public List<WFRivalryStats> getAll() {
        List<WFRivalryStats> allStats = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Values that are not strings are skipped rather than cast, since save only ever
            // writes strings.
            if (entry.getValue() instanceof String) {
                WFRivalryStats stats = read(entry.getKey(), (String) entry.getValue());
                if (stats != null) {
                    allStats.add(stats);
                }
            }
        }
        return allStats;
    }

    private WFRivalryStats read(String key, String json) {
        if (json == null) {
            return null;
        }
        try {
            WFRivalryStats stats = gson().fromJson(json, WFRivalryStats.class);
            // Example: key "42" with valid JSON yields the stats with userId 42. A key such as
            // "abc" throws NumberFormatException, and that entry reads as null.
            return stats != null ? stats.withUserId(Long.parseLong(key)) : null;
        } catch (JsonParseException | NumberFormatException e) {
            return null;
        }
    }

    private static Gson gson() {
        return W2ComponentProvider.get().provideWFGson();
    }
}
