/* Stand-in for SafeDK's personal-data gate (not served): access is always allowed; records nothing. */
package com.safedk.android.internal.partials;

import android.net.Uri;

public class PimBridge {

    public enum Categroy {
        Accounts
    }

    public static void reportUserDataAccess(String sdkPackage, String method) {
    }

    public static boolean reportUserDataAccess(String sdkPackage, Uri uri, String method) {
        return true;
    }

    public static boolean isPIMEnabled(String sdkPackage, Categroy category) {
        return true;
    }

    public static boolean isPIMEnabled(String sdkPackage, boolean userApproved) {
        return userApproved;
    }
}
