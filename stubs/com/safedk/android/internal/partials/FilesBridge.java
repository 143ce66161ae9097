/* Stand-in for SafeDK's file-access gate (not served): file access is always allowed; records nothing. */
package com.safedk.android.internal.partials;

public class FilesBridge {

    public static boolean isFilesEnabled(String sdkPackage) {
        return true;
    }
}
