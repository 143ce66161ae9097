/*
 * Keeps named debug log categories in a static map, each with an on/off switch that can be flipped
 * at runtime. Categories are made on first request and then reused by tag. Logging goes through i,
 * which checks the category's switch before calling Android's Log. Only DEFAULT starts on.
 */
package com.meldelix.words2.common.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Debug logging by category. Each category can be turned on or off by its tag; a category is
 * created off unless asked to log.
 */
public final class DLog {

    /**
     * A concurrent map, so categories can be read and registered from any thread.
     */
    private static final Map<String, DLogCategory> categories = new ConcurrentHashMap<>();

    /** The category of messages that belong to no feature. */
    public static final DLogCategory DEFAULT = newCategory("DEFAULT", true);

    private DLog() {
    }

    /**
     * A category that logs only once turned on.
     */
    public static DLogCategory newCategory(String tag) {
        return newCategory(tag, false);
    }

    /**
     * The category of the tag, made on first use; a category made earlier keeps its setting.
     */
    public static DLogCategory newCategory(String tag, boolean shouldLog) {
        // Example: after newCategory("X") made an off category, newCategory("X", true) returns
        // that same object, still off.
        DLogCategory category = categories.get(tag);
        if (category == null) {
            category = new DLogCategory(tag, shouldLog);
            categories.put(tag, category);
        }
        return category;
    }

    public static List<String> getDlogCategoryTags() {
        // A copy, so callers can't change the map through it.
        return new ArrayList<>(categories.keySet());
    }

    public static void setShouldLogForCategory(String tag, boolean shouldLog) {
        // An unknown tag first gets a new category that starts off, and then the flag is applied
        // to it.
        newCategory(tag).setShouldLog(shouldLog);
    }

    /**
     * Logs the message at info level when the category logs.
     */
    public static void i(DLogCategory category, String tag, String message) {
        if (category.shouldLog()) {
            // The log tag joins both parts; for example DEFAULT and "Sync" give "DEFAULT:Sync".
            Log.i(category.getTag() + ":" + tag, message);
        }
    }

    /**
     * A named group of log messages that can be turned on or off.
     */
    public static final class DLogCategory {
        private final String tag;
        /**
         * Volatile, so a switch flipped on one thread is seen by loggers on others.
         */
        private volatile boolean shouldLog;

        DLogCategory(String tag, boolean shouldLog) {
            this.tag = tag;
            this.shouldLog = shouldLog;
        }

        public String getTag() {
            return tag;
        }

        public boolean shouldLog() {
            return shouldLog;
        }

        public void setShouldLog(boolean shouldLog) {
            this.shouldLog = shouldLog;
        }
    }
}
