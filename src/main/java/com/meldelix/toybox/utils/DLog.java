/*
 * Process-wide registry of named log switches. newCategory finds or makes the category for a tag,
 * and i checks that category's switch before passing the message to android.util.Log.
 * setShouldLogForCategory flips a switch by tag. Every access to the map locks the map itself.
 */
package com.meldelix.toybox.utils;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Debug logging by category: each part of the app logs under its own category, which can be
 * switched on or off by its tag.
 */
public final class DLog {

    /**
     * Insertion-ordered, so getDlogCategoryTags lists tags in the order their categories were
     * first made.
     */
    private static final Map<String, DLogCategory> sCategories = new LinkedHashMap<String, DLogCategory>();

    private DLog() {
    }

    /**
     * @return the category of the tag, made (switched off) if it is new
     */
    public static DLogCategory newCategory(String tag) {
        return newCategory(tag, false);
    }

    /**
     * @return the category of the tag, made if it is new; an existing category keeps its switch
     */
    public static DLogCategory newCategory(String tag, boolean shouldLog) {
        synchronized (sCategories) {
            DLogCategory category = sCategories.get(tag);
            if (category == null) {
                category = new DLogCategory(tag, shouldLog);
                sCategories.put(tag, category);
            }
            return category;
        }
    }

    public static void setShouldLogForCategory(String tag, boolean shouldLog) {
        // Making the category first lets a tag be switched before its owner asks for it. For
        // example, setShouldLogForCategory("net", true) followed by newCategory("net") returns the
        // same category, still switched on.
        newCategory(tag).setShouldLog(shouldLog);
    }

    public static Set<String> getDlogCategoryTags() {
        synchronized (sCategories) {
            // Returns a copy, so categories made later don't appear in it and it can be read
            // without holding the lock.
            return Collections.unmodifiableSet(new java.util.LinkedHashSet<String>(sCategories.keySet()));
        }
    }

    /**
     * Logs at info level if the category is switched on.
     */
    public static void i(DLogCategory category, String tag, String message) {
        // A null category logs nothing; the message tag is separate from the category's own tag.
        if (category != null && category.shouldLog()) {
            Log.i(tag, message);
        }
    }

    /**
     * A category of debug logs, known by its tag.
     */
    public static final class DLogCategory {

        private final String tag;
        /**
         * volatile, so a switch flipped on one thread is seen by loggers on other threads without
         * taking the map lock.
         */
        private volatile boolean shouldLog;

        DLogCategory(String tag, boolean shouldLog) {
            this.tag = tag;
            this.shouldLog = shouldLog;
        }

        public static DLogCategory getForTag(String tag) {
            synchronized (sCategories) {
                // Returns null for a tag that no newCategory call has made; it never creates one.
                return sCategories.get(tag);
            }
        }

        public String getTag() {
            return tag;
        }

        public boolean shouldLog() {
            return shouldLog;
        }

        void setShouldLog(boolean shouldLog) {
            this.shouldLog = shouldLog;
        }
    }
}
