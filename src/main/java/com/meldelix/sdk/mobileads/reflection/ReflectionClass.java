/*
 * Wraps Class.forName so that an absent optional class resolves to null instead of an exception;
 * callers must check for null before use.
 */
package com.meldelix.sdk.mobileads.reflection;

import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Loads classes by name, for the parts of the SDK that work only when the app carries them.
 */
public final class ReflectionClass {

    private static final String LOG_TAG = ReflectionClass.class.getSimpleName();

    private ReflectionClass() {
    }

    /**
     * @return the class of the fully qualified name, or null if the app doesn't carry it
     */
    public static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Logged at error level every time, without the AdLog.isEnabled check.
            AdLog.e(LOG_TAG, "Class not found: " + className);
            return null;
        }
    }
}
