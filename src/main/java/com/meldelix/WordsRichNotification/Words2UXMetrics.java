/*
 * Holds pixel sizes for 1 to 15 dp, each computed once when the class loads, from the system
 * display metrics.
 */
package com.meldelix.WordsRichNotification;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Words2UXMetrics {

    /**
     * Resources.getSystem() gives the system-wide metrics, so these values do not follow any
     * per-app or per-context configuration.
     */
    private static DisplayMetrics metrics = Resources.getSystem()
            .getDisplayMetrics();

    /**
     * The int cast truncates rather than rounds. At density 1.5, DP1 is 1 (1.5 truncated) and DP3
     * is 4 (4.5 truncated).
     */
    public static final int DP1 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
    public static final int DP2 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
    public static final int DP3 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
    public static final int DP4 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
    public static final int DP5 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
    public static final int DP6 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
    public static final int DP7 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
    public static final int DP8 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
    public static final int DP9 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 9, metrics);
    public static final int DP10 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
    public static final int DP11 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
    public static final int DP12 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
    public static final int DP13 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 13, metrics);
    public static final int DP14 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
    public static final int DP15 = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 15, metrics);

    /**
     * Every member is static, so an instance holds no state of its own.
     */
    public Words2UXMetrics() {
    }

}
