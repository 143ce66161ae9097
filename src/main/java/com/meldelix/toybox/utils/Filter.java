package com.meldelix.toybox.utils;

/**
 * Filter for {@link ListUtils#filter}: decides which items of a list are kept.
 *
 * @param <T> type of the objects being filtered
 */
public interface Filter<T> {

    /**
     * @param item the object to test
     * @return {@code true} if the object should be kept
     */
    boolean isValid(T item);
}
