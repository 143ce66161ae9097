/*
 * Thin wrapper over one injected SharedPreferences. Getters supply fixed defaults (null, 0, false)
 * when a key is missing. Each put opens its own editor and applies it, so a read right after a put
 * sees the new value in memory while the disk write finishes later.
 */
package com.meldelix.words2.dailydrip.data;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Keeps the daily drip claim state in preferences.
 */
public class DailyDripStorageService {
    private final SharedPreferences preferences;

    @Inject
    public DailyDripStorageService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes the values of the keys given, leaving other preferences alone.
     */
    public void remove(String... keys) {
        // All removals go through one editor and one apply, so they land together instead of as
        // one write per key.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
