/*
 * Reads and writes typed values in one private SharedPreferences file named by PREFS. The file is
 * fetched again from BaseApplication on every call, so nothing is cached. Each getter falls back
 * to its default, and each setter does nothing, while the application instance is null. Writes use
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.meldelix.toybox;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Toybox's stored settings (the older screens' preferences and sync settings): one shared
 * preferences file of the running application. Before the application exists nothing is stored
 * and every read gives its default.
 */
public final class ToyboxPreferences {

    private static final String PREFS = "toybox_preferences";

    /**
     * Package-private; ToyboxServices creates the shared instance that callers reach.
     */
    ToyboxPreferences() {
    }

    /**
     * Returns null while no application instance exists yet; every method here checks for that
     * before reading or writing.
     */
    public SharedPreferences getSharedPreferences() {
        Context context = BaseApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences prefs = getSharedPreferences();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public float getFloat(String key, float defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null ? defaultValue : prefs.getFloat(key, defaultValue);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences prefs = getSharedPreferences();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Same as putBoolean, kept under a second name.
     */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}
