/*
 * Thin forwarders to Log.i and Log.w that use the caller's tag and add no formatting or filtering.
 */
package com.meldelix.sdk.economy.util;

import android.util.Log;

/**
 * The economy SDK's log calls, handed on to android.util.Log.
 */
public final class EconomyLog {
    private EconomyLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
