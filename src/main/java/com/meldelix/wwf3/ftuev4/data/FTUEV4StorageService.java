package com.meldelix.wwf3.ftuev4.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Service for storing the state of the FTUEV4 in app persisted storage
 */
@Singleton
public class FTUEV4StorageService
{

    private SharedPreferences preferences;
    /**
     * The file name and key locate the persisted state; changing either makes earlier saved state
     * unreadable.
     */
    private static String preferencesName = "ftue_v4";
    private static String stateKey = "state";

    // Static initialization is measured by the SafeDK instrumentation
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/ftuev4/data/FTUEV4StorageService;-><clinit>()V");
        // The static initializer is timed only when that SDK is enabled; staticInit does nothing
        // either way.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/ftuev4/data/FTUEV4StorageService;-><clinit>()V");
            staticInit();
            instance.stopMeasure("Lcom/meldelix/wwf3/ftuev4/data/FTUEV4StorageService;-><clinit>()V");
        }
    }

    @Inject
    public FTUEV4StorageService(final Application application)
    {
        // Private mode limits the preferences file to this app.
        preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }


    /**
     * Allows the value for onboarding state to be persisted in local storage
     */
    void setStateValue(final int value) {
        // apply() writes to disk in the background, but getStateValue sees the new value at once.
        preferences.edit().putInt(stateKey, value).apply();
    }

    /**
     * Allows the state for onboarding to be retrieved from storage
     */
    int getStateValue() {
        // 0 comes back when nothing has been saved yet, so a fresh install reads state value 0.
        return preferences.getInt(stateKey, 0);
    }

    static void staticInit() {}
}
