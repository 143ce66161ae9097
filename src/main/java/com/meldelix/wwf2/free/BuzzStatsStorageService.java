/*
 * Wraps a SharedPreferences instance, public for direct reads and writes, with one call that wipes
 * every entry.
 */
package com.meldelix.wwf2.free;

import android.content.SharedPreferences;

/**
 * Holds the preferences in which the buzz stats repository keeps the games played count.
 */
public class BuzzStatsStorageService {
    public final SharedPreferences preferences;

    public BuzzStatsStorageService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Removes every stored value.
     */
    public void clear() {
        // apply() changes the in-memory values at once and writes them to disk in the background.
        preferences.edit().clear().apply();
    }
}
