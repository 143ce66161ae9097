/*
 * Static memory readings for the metrics, each turned from bytes into megabytes by integer
 * division, so any fraction of a megabyte is dropped.
 */
package com.meldelix.words2.performancemetrics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

/**
 * Memory figures sent with the performance metrics and the EOS attributes, in whole MB.
 */
public final class WFPerformanceMetricsUtils {

    /**
     * A reading of 1,572,864 bytes divides to 1, not 1.5.
     */
    private static final long BYTES_PER_MB = 1024 * 1024;

    private WFPerformanceMetricsUtils() {
    }

    /**
     * @return the native heap allocated plus the used Java heap
     */
    public static long getMemoryUsageMB() {
        long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize();
        // totalMemory minus freeMemory is the in-use part of the heap reserved so far, not the
        // heap's ceiling.
        long java = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        return (nativeHeapAllocated + java) / BYTES_PER_MB;
    }

    /**
     * @return the most the Java heap may grow to
     */
    public static long getMaxHeapMemoryMB() {
        return Runtime.getRuntime().maxMemory() / BYTES_PER_MB;
    }

    /**
     * @return the device's total memory, or 0 when the system service is not there
     */
    public static long getTotalDeviceMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service gives 0 instead of an exception, so a 0 result means the figure was
        // not available.
        if (activityManager == null) {
            return 0;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes, so this result is in MB as well, although the method name does not
        // say so.
        return memoryInfo.totalMem / BYTES_PER_MB;
    }
}
