package com.meldelix.toybox.utils;

import android.content.Context;

/**
 * Measures of the device's screen.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * The logical density of the screen (1.0 at 160 dpi, 1.5 at 240 dpi, 2.0 at 320 dpi).
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
