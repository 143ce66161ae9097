/*
 * Null-tolerant list helpers: null input counts as empty and yields an empty result instead of an
 * exception, and every returned list or array is newly built.
 */
package com.meldelix.toybox.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers for lists and collections.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * @return true if the collection is null or holds no item
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * @return the keys of the sparse array, in key order
     */
    public static List<Long> getKeysAsList(android.support.v4.util.LongSparseArray<?> array) {
        List<Long> keys = new ArrayList<Long>();
        if (array != null) {
            // LongSparseArray keeps its keys sorted, so index order is ascending key order.
            for (int i = 0; i < array.size(); i++) {
                keys.add(array.keyAt(i));
            }
        }
        return keys;
    }

    /**
     * @return the keys of the sparse array, in key order
     */
    public static List<Long> getKeysAsList(androidx.collection.LongSparseArray<?> array) {
        // Same loop as the support-library overload, for the androidx class, so callers of either
        // library can use it.
        List<Long> keys = new ArrayList<Long>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                keys.add(array.keyAt(i));
            }
        }
        return keys;
    }

    /**
     * @return true if the list holds the string, ignoring case
     */
    public static boolean constainsStringIgnoreCase(List<String> list, String value) {
        if (list == null || value == null) {
            return false;
        }
        for (String item : list) {
            // Calling equalsIgnoreCase on the value rather than on the item lets null items be
            // skipped instead of throwing.
            if (value.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the values of the collection as a primitive array, null values left out
     */
    public static long[] toLongArray(Collection<Long> values) {
        if (values == null) {
            return new long[0];
        }
        long[] result = new long[values.size()];
        int count = 0;
        for (Long value : values) {
            if (value != null) {
                result[count++] = value;
            }
        }
        // Null entries leave the array short; for [1, null, 3] the loop fills 2 of 3 slots and the
        // copy returns [1, 3].
        if (count < result.length) {
            long[] trimmed = new long[count];
            System.arraycopy(result, 0, trimmed, 0, count);
            return trimmed;
        }
        return result;
    }

    /**
     * @return a new list of the items that the filter keeps, in the order of the given list
     */
    public static <T> List<T> filter(List<T> list, Filter<T> filter) {
        List<T> result = new ArrayList<T>();
        if (list == null) {
            return result;
        }
        for (T item : list) {
            // The filter sees each item once, in list order, and a null item is passed to it as
            // is.
            if (filter.isValid(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
