/*
 * Copies a List of Long into a new long array of the same length.
 */
package com.meldelix.toybox.andengine.util.adt.array;

import java.util.List;

/**
 * Helpers for arrays.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * @return the values of the list as a primitive array, in order
     * @throws NullPointerException if the list holds a null
     */
    public static long[] toLongArray(List<Long> values) {
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            // Auto-unboxing here is what throws on a null element. get by index is fast on an
            // ArrayList but walks the list on a LinkedList.
            result[i] = values.get(i);
        }
        return result;
    }
}
