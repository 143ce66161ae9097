package com.meldelix.words2.common.utils;

/**
 * Told of the database's cursors, to count and trace the queries the app makes.
 */
public interface IDatabaseStats {

    /**
     * @param table     the table the cursor reads, or null
     * @param query     the query text
     * @param callStack where the cursor was made
     */
    void onCursorCreated(String table, String query, StackTraceElement[] callStack);
}
