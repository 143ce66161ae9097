package com.meldelix.toybox.utils;

/**
 * Matcher for use in filtering methods that use the {@code IMatcher}
 * generic interface.
 *
 * @param <T> type of the objects being matched
 */
public interface IMatcher<T> {

    /**
     * Invoked by a given filter method to determine if the object
     * specified should be included ({@code true}) or excluded
     * ({@code false}).
     *
     * @param object the object to test
     * @return {@code true} if the object should be included
     */
    boolean matches(T object);
}
