package com.meldelix.wwf2.free;

import android.util.Log;

/**
 * Log output of the custom native ads, under one tag.
 */
public final class AdLog2 {
    private static final String TAG = "MeldelixCNA";

    private AdLog2() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
