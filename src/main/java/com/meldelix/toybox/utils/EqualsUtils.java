/*
 * Static overloads compare each field type the way its wrapper's equals does, so equals methods
 * can chain them.
 */
package com.meldelix.toybox.utils;

/**
 * Field by field equality for equals methods; two nulls are equal.
 */
public final class EqualsUtils {

    private EqualsUtils() {
    }

    public static boolean areEqual(boolean first, boolean second) {
        return first == second;
    }

    public static boolean areEqual(char first, char second) {
        return first == second;
    }

    public static boolean areEqual(int first, int second) {
        return first == second;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static boolean areEqual(float first, float second) {
        // Comparing bits makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==, which keeps
        // equals consistent with hash codes built from the same bits.
        return Float.floatToIntBits(first) == Float.floatToIntBits(second);
    }

    public static boolean areEqual(double first, double second) {
        return Double.doubleToLongBits(first) == Double.doubleToLongBits(second);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
