/*
 * Static helpers with no shared state: one runs an AsyncTask in parallel, three return a bitmap
 * turned, mirrored or scaled, and one compares strings that may be null.
 */
package com.meldelix.sdk.zlmc.core.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

/**
 * Helpers of the profile screens: task running, picture turning and scaling, text comparison.
 */
public final class MiscUtils {

    private MiscUtils() {
    }

    /**
     * Runs the task on the shared thread pool, so that tasks don't wait for each other.
     */
    @SafeVarargs
    public static <P> void executeAysncTask(AsyncTask<P, ?, ?> task, P... params) {
        // THREAD_POOL_EXECUTOR runs tasks in parallel, unlike plain execute, which on newer
        // Android runs them one at a time.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * @return true if both texts are null or equal
     */
    public static boolean compareStrings(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * @return the picture turned clockwise by the given degrees
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The true flag filters the pixels, and the result is sized to hold the turned picture;
        // for example, 100x50 turned 90 degrees comes back 50x100.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * @param horizontal true to mirror left to right, false to mirror top to bottom
     * @return the mirrored picture
     */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal) {
        Matrix matrix = new Matrix();
        if (horizontal) {
            // A negative scale mirrors across the axis, and createBitmap moves the result back
            // into view.
            matrix.preScale(-1f, 1f);
        } else {
            matrix.preScale(1f, -1f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * @return the picture scaled down, keeping its proportions, so that its longer side is at most
     * maxSize pixels; a picture that fits already is returned as it is
     */
    public static Bitmap scaleImage(Bitmap bitmap, float maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSize) {
            return bitmap;
        }
        // Example: 2000x1000 with maxSize 500 gives a scale of 0.25 and a 500x250 result;
        // Math.max(1, ...) keeps a very thin picture from rounding a side down to zero.
        float scale = maxSize / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
