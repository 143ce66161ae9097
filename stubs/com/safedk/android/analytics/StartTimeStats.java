/* Stand-in for SafeDK's start-time measurement (not served): lets the project's code run; records nothing. */
package com.safedk.android.analytics;

public class StartTimeStats {

    private static final StartTimeStats INSTANCE = new StartTimeStats();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdkPackage, String method) {
    }

    public void stopMeasure(String method) {
    }
}
