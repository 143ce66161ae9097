/*
 * Carries one SharedPreferences handle as a public final field, with no logic of its own.
 */
package com.meldelix.wwf2.free;

import android.content.SharedPreferences;

/**
 * Holds the preferences in which the economy repository keeps its FTUE flags, the packages seen
 * and the daily drip time.
 */
public class EconomyStorage {
    public final SharedPreferences preferences;

    public EconomyStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
