/*
 * Plain holder of two public mutable collections, with no logic of its own. Code that records a
 * query must add it to both the list and the SQL-keyed map itself.
 */
package com.meldelix.wwf2.free;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recent cursor queries of one thread, oldest first, and the same records grouped by SQL.
 */
public class ThreadQueryHistory {
    public final List<CursorQueryRecord> queries = new ArrayList<>();
    public final Map<String, List<CursorQueryRecord>> queriesBySql = new HashMap<>();
}
