/* Stand-in for Crashlytics (not served): lets the project's code run; reports nothing. */
package com.crashlytics.android;

public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    /** Crashes the app on purpose, as asked. */
    public void crash() {
        throw new RuntimeException("This is a crash");
    }

    /**
     * This and the setters below record nothing, unlike Crashlytics.
     */
    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }

    public static void setBool(String key, boolean value) {
    }

    public static void setLong(String key, long value) {
    }

    public static void setString(String key, String value) {
    }
}
