/*
 * Wraps the economy_shared_preferences instance for injection; it has no methods, and the
 * repository reads and writes through the public field directly.
 */
package com.meldelix.words2.economy.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the preferences in which the economy repository keeps its FTUE flags, the packages seen,
 * the daily drip time and the last package catalogue.
 */
public class EconomyStorage {
    public final SharedPreferences preferences;

    @Inject
    public EconomyStorage(@Named("economy_shared_preferences") SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
