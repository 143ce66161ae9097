/*
 * Reads and writes two keys in the preferences named "bundles_storage". It is a singleton, and
 * writes go through apply. A read right after a write sees the new value in memory, while the disk
 * write finishes later.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Keeps the bundle popup's state: whether the popup should show, and when the ads-free cooldown
 * popup last showed (millis).
 */
@Singleton
public class BundlesStorage {
    private static final String SHOULD_SHOW_BUNDLE_POPUP = "should_show_bundle_popup";
    private static final String LAST_TIME_COOLDOWN_POPUP_SHOWN = "last_time_cooldown_popup_shown";

    private final SharedPreferences sharedPreferences;

    @Inject
    public BundlesStorage(@Named("bundles_storage") SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean getShouldShowBundlePopup() {
        // Defaults to false: no popup until something sets the flag.
        return sharedPreferences.getBoolean(SHOULD_SHOW_BUNDLE_POPUP, false);
    }

    public void setShouldShowBundlePopup(boolean shouldShow) {
        sharedPreferences.edit().putBoolean(SHOULD_SHOW_BUNDLE_POPUP, shouldShow).apply();
    }

    public long getLastTimeCooldownPopupShown() {
        // 0 when the cooldown popup has never shown, so any elapsed-time check against it sees a
        // very long gap.
        return sharedPreferences.getLong(LAST_TIME_COOLDOWN_POPUP_SHOWN, 0L);
    }

    public void setLastTimeCooldownPopupShown(long time) {
        sharedPreferences.edit().putLong(LAST_TIME_COOLDOWN_POPUP_SHOWN, time).apply();
    }
}
