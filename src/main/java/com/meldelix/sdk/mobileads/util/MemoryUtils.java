/*
 * Reads available system memory through ActivityManager.getMemoryInfo and returns 0 when the
 * service is unavailable.
 */
package com.meldelix.sdk.mobileads.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Memory of the device.
 */
public final class MemoryUtils {

    private MemoryUtils() {
    }

    /**
     * @return the memory the system has available, in bytes, or 0 if it can't be read
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return 0;
        }
        // getMemoryInfo fills this object in place.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // The value is system-wide available memory in bytes, not this app's own usage.
        return info.availMem;
    }
}
