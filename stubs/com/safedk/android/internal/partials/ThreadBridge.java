/* Stand-in for SafeDK's thread reporting (not served): lets the project's code run; records nothing. */
package com.safedk.android.internal.partials;

public class ThreadBridge {

    public static void sendThreadReport(String sdkPackage) {
    }
}
