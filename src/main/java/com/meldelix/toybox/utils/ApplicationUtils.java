/*
 * Static helpers that read this app's package facts from the package manager, give fallbacks
 * instead of exceptions, and pass connection questions to NetworkUtils.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meldelix.toybox.BaseApplication;

/**
 * Facts about the installed app: package, version, and the network it runs on.
 */
public final class ApplicationUtils {

    private ApplicationUtils() {
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for the basic package record only; a NameNotFoundException becomes null,
            // which each caller turns into its own fallback.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * @return the version name of the app, or an empty string if the package can't be read
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A package that cannot be read and one with no version name both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * @return the version name of the running app, or an empty string if the package can't be read
     */
    public static String getVersionName() {
        // Uses the application object as context, for callers that have none at hand.
        return getVersionName(BaseApplication.getInstance());
    }

    /**
     * @return the version code of the app, or 0 if the package can't be read
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Here 0 means that no package record was found.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * @return the kind of network the app is on (see {@link NetworkUtils#getConnectionType})
     */
    public static String getConnectionType(Context context) {
        return NetworkUtils.getConnectionType(context);
    }
}
