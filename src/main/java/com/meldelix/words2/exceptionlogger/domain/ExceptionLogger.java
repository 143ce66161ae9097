package com.meldelix.words2.exceptionlogger.domain;

import android.util.Log;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains a set of convenience methods for logging exceptions or
 * other application state
 */
public class ExceptionLogger {

    /**
     * Logs under the fixed tag "Caught Exception".
     */
    public synchronized void caughtException(final Throwable throwable) {
        caughtException("Caught Exception", throwable);
    }

    /**
     * Log an exception
     *
     * @param tag - the log tag and breadcrumb name
     * @param throwable - the exception to log
     */
    public synchronized void caughtException(final String tag, final Throwable throwable) {
        // Need to check throwable
        if (throwable != null) {
            // getMessage() would throw on a null throwable, so only the breadcrumb is skipped and
            // the log call below still runs.
            leaveBreadcrumb(tag, throwable.getMessage());
        }

        Log.w(tag, throwable);
    }

    /**
     * Log an error or warning message
     */
    public synchronized void log(final String type, final String message) {
        leaveBreadcrumb(type, message);

        Log.w(type, message);
    }

    /**
     * Log an error or warning message
     */
    public synchronized void log(final String message) {
        // The message doubles as the breadcrumb name, with no metadata attached.
        leaveBreadcrumb(message, null);

        Log.w("Exception Log", message);
    }

    /**
     * Leave a breadcrumbs in the form of a key value pair.
     */
    private static void leaveBreadcrumb(final String name, final String message) {
        // A null message leaves a name-only breadcrumb instead of one with an empty metadata map.
        if (message != null) {
            Map<String, String> metaData = new HashMap<>();
            metaData.put("message", message);

            Bugsnag.leaveBreadcrumb(name, BreadcrumbType.MANUAL, metaData);
        } else {
            Bugsnag.leaveBreadcrumb(name);
        }
    }
}
