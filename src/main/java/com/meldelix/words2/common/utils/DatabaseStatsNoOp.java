/*
 * IDatabaseStats implementation that ignores every cursor, so callers can report without checking
 * whether stats are on.
 */
package com.meldelix.words2.common.utils;

/**
 * Database stats that keep nothing, for builds that do not trace queries.
 */
public class DatabaseStatsNoOp implements IDatabaseStats {

    @Override
    public void onCursorCreated(String table, String query, StackTraceElement[] callStack) {
    }
}
