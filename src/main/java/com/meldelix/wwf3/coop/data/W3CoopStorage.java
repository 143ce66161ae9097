/*
 * Keeps one co-op flag in a private SharedPreferences file. The flag reads false until
 * setCoopFeatureInteracted stores true, and clear wipes the whole file back to that default.
 */
package com.meldelix.wwf3.coop.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Co-op state kept across runs: whether the player has interacted with the featured co-op cell.
 */
@Singleton
public class W3CoopStorage {
    static final String PREFERENCES_NAME = "coop_preferences";
    static final String KEY_COOP_FEATURE_INTERACTED = "coop_feature_interacted";

    private final SharedPreferences mPreferences;
    private final Gson mGson;
    private final ExceptionLogger mExceptionLogger;

    @Inject
    public W3CoopStorage(WFApplication application, Gson gson, ExceptionLogger exceptionLogger) {
        mPreferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mGson = gson;
        mExceptionLogger = exceptionLogger;
    }

    public boolean isCoopFeaturedInteracted() {
        // Reads false when the key was never written or after clear.
        return mPreferences.getBoolean(KEY_COOP_FEATURE_INTERACTED, false);
    }

    public void setCoopFeatureInteracted() {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this call sees true.
        mPreferences.edit().putBoolean(KEY_COOP_FEATURE_INTERACTED, true).apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
