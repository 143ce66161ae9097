/*
 * Answers whether the app currently holds a named runtime permission. A failure of the check
 * itself is reported to Crashlytics and treated as not granted.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.crashlytics.android.Crashlytics;

public class PermissionsUtils {

    public static boolean hasPermission(@NonNull Context context, @NonNull String permissionName) {
        // Stays false unless the check completes with PERMISSION_GRANTED, so a RuntimeException
        // from the check yields false rather than propagating.
        boolean hasPermission = false;
        try {
            hasPermission = ContextCompat.checkSelfPermission(context, permissionName) ==
                    PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            Crashlytics.logException(e);
        }

        return hasPermission;
    }
}
