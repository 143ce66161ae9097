/*
 * Saves the three push-registration fields of AppSettings under fixed preference keys, reads them
 * into a fresh object and writes them back in one batched edit. Both methods synchronize on the
 * shared instance, so a read never interleaves with a save.
 */
package com.meldelix.wfframework.appmodel;

import android.content.SharedPreferences;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.model.AppSettings;

/**
 * Keeps the device's AppSettings in Toybox's preferences. Before the application exists nothing
 * is kept and the settings read as new.
 */
public final class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private static final String GCM_REGISTRATION_ID = "gcm_registration_id";
    private static final String GCM_RETRY_COUNT = "gcm_retry_count";
    private static final String GCM_NEXT_RETRY_TIME = "gcm_next_retry_time";

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the stored settings; change it and hand it to saveSettings to keep the change.
     */
    public synchronized AppSettings getSettings() {
        AppSettings settings = new AppSettings();
        SharedPreferences prefs = ToyboxServices.getPreferences().getSharedPreferences();
        if (prefs != null) {
            // A key that is absent reads as a null registration id, a retry count of 0 and a next
            // retry time of 0.
            settings.setGcmRegistrationId(prefs.getString(GCM_REGISTRATION_ID, null));
            settings.setGcmRetryCount(prefs.getInt(GCM_RETRY_COUNT, 0));
            settings.setGcmNextRetryTime(prefs.getLong(GCM_NEXT_RETRY_TIME, 0L));
        }
        return settings;
    }

    public synchronized void saveSettings(AppSettings settings) {
        SharedPreferences prefs = ToyboxServices.getPreferences().getSharedPreferences();
        // With no preferences available the save is dropped rather than queued, so a later
        // getSettings still returns a new-looking object.
        if (prefs != null) {
            // Android's apply updates the in-memory preferences at once and writes to disk in the
            // background. The next getSettings therefore sees the change without the caller
            // waiting on storage.
            prefs.edit()
                    .putString(GCM_REGISTRATION_ID, settings.getGcmRegistrationId())
                    .putInt(GCM_RETRY_COUNT, settings.getGcmRetryCount())
                    .putLong(GCM_NEXT_RETRY_TIME, settings.getGcmNextRetryTime())
                    .apply();
        }
    }
}
