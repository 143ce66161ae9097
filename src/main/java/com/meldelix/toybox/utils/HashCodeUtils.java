/*
 * Each overload multiplies the running value by 37 and adds the field's hash; for example hash(23,
 * 5) gives 37 * 23 + 5 = 856, and overflow simply wraps.
 */
package com.meldelix.toybox.utils;

/**
 * Builds a hash code field by field: start from a seed (such as 23), then fold in each field with
 * {@code result = hash(result, field)}.
 */
public final class HashCodeUtils {

    private static final int ODD_PRIME_NUMBER = 37;

    private HashCodeUtils() {
    }

    private static int firstTerm(int seed) {
        return ODD_PRIME_NUMBER * seed;
    }

    public static int hash(int seed, boolean value) {
        return firstTerm(seed) + (value ? 1 : 0);
    }

    public static int hash(int seed, char value) {
        return firstTerm(seed) + (int) value;
    }

    public static int hash(int seed, int value) {
        return firstTerm(seed) + value;
    }

    public static int hash(int seed, long value) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does, so both halves affect
        // the result.
        return firstTerm(seed) + (int) (value ^ (value >>> 32));
    }

    public static int hash(int seed, float value) {
        // Floats and doubles hash their bit patterns, matching the bit comparison in EqualsUtils.
        return hash(seed, Float.floatToIntBits(value));
    }

    public static int hash(int seed, double value) {
        return hash(seed, Double.doubleToLongBits(value));
    }

    /**
     * A null object adds 0.
     */
    public static int hash(int seed, Object value) {
        return firstTerm(seed) + (value == null ? 0 : value.hashCode());
    }
}
