/*
 * Static null-tolerant helpers for java.util.Set.
 */
package com.meldelix.words2.common.utils;

import java.util.Set;

/**
 * Helpers for sets.
 */
public final class SetUtils {

    private SetUtils() {
    }

    /**
     * @return true if the set is null or holds nothing
     */
    public static boolean isEmpty(Set<?> set) {
        // Example: both null and an empty set give true.
        return set == null || set.isEmpty();
    }
}
