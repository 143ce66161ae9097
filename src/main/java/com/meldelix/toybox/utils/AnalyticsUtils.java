/*
 * Static helpers that describe the device for analytics: a size class from the screen
 * configuration and a maker-and-model string.
 */
package com.meldelix.toybox.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The device facts that the performance counts carry: the kind of device and its model.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /**
     * "tablet" on a large or extra-large screen, else "phone".
     */
    public static String getDeviceClass(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Masking keeps only the size bits; because the size constants rise from small to
        // extra-large, >= LARGE covers both large and extra-large screens.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }

    /**
     * The device's maker and model.
     */
    public static String getDeviceModel(Context context) {
        // The context is not used; the string comes from the build fields.
        return CurrentDevice.getManufacturerAndModel();
    }
}
