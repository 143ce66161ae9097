/*
 * Forwards to Log.println, so the priority picks the level and the tag is used as given.
 */
package com.meldelix.sdk;

import android.util.Log;

/**
 * Logging of the SDK at an Android log priority ({@link Log#VERBOSE} to {@link Log#ASSERT}).
 */
public final class Logger {

    private Logger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
