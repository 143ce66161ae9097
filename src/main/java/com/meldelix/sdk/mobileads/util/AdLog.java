/*
 * Thin static wrappers over android.util.Log. The writing methods log every time, so checking
 * isEnabled is up to the caller.
 */
package com.meldelix.sdk.mobileads.util;

import android.util.Log;

/**
 * Logging of the ads SDK, which callers check with {@link #isEnabled} before building messages.
 * It is on when the "MeldelixAds" log tag is loggable at debug level
 * ({@code adb shell setprop log.tag.MeldelixAds DEBUG}).
 */
public final class AdLog {

    private static final String ENABLE_TAG = "MeldelixAds";

    private AdLog() {
    }

    public static boolean isEnabled() {
        // Counts as enabled only at DEBUG or lower for this tag; at the default INFO threshold it
        // is off.
        return Log.isLoggable(ENABLE_TAG, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
