/*
 * Saves preference edits through the editor's apply, which changes memory at once, writes to disk
 * later and returns no success flag.
 */
package com.meldelix.toybox.utils;

import android.content.SharedPreferences;

/**
 * Saving of preference changes without waiting for the disk.
 */
public final class SharedPreferencesCompat {

    private SharedPreferencesCompat() {
    }

    /**
     * Saves the editor's changes in the background.
     */
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
