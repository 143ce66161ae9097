/* Stand-in for SafeDK's logger (not served): lets the project's code run; records nothing. */
package com.safedk.android.utils;

public class Logger {

    public static void d(String message) {
    }

    public static void d(String tag, String message) {
    }

    public static void i(String tag, String message) {
    }
}
