/*
 * Static device-capability checks. isTwitterSupported compares the running API level with FROYO,
 * so it returns false on any device below API level 8.
 */
package com.meldelix.wfframework;

import android.os.Build;

/**
 * Checks of what the device supports.
 */
public final class WFFrameworkUtils {
    private WFFrameworkUtils() {
    }

    /**
     * Twitter's web sign-in sends its headers with WebView.loadUrl(String, Map), which API level 8
     * brought; below it, Twitter is not offered.
     */
    public static boolean isTwitterSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
