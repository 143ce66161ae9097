/*
 * Static helpers for directories inside the app's private storage.
 */
package com.meldelix.words2.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Files of the app's own storage.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The image cache's own folder inside the app's cache directory; it is made when missing.
     */
    public static File getIndividualCacheDirectory(Context context) {
        // Inside the app's cache directory, so the system may delete it when storage runs low.
        File directory = new File(context.getCacheDir(), "uil-images");
        if (!directory.exists()) {
            // The result of mkdirs is not checked, so the returned directory may still not exist.
            directory.mkdirs();
        }
        return directory;
    }
}
