/*
 * Plain holder of two public mutable collections with no logic. Whoever records a query must add
 * it to both the list and the map keyed by query text.
 */
package com.meldelix.wwf2.free;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recent cursor queries of one thread, oldest first, and the same records grouped by query
 * text.
 */
public class ThreadQueryLog {
    public final List<QueryRecord> records = new ArrayList<>();
    public final Map<String, List<QueryRecord>> recordsByQuery = new HashMap<>();
}
