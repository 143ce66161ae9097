/*
 * Holds rivalry stats in a map guarded by the instance lock, so every read and write goes through
 * a synchronized method. A put replaces any earlier entry for the same user id, and get returns
 * null for an unknown id.
 */
package com.meldelix.words2.stats.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Rivalry stats held in memory for this run of the app, keyed by opponent user id.
 */
@Singleton
public class WFRivalryStatsCache {

    private final Map<Long, WFRivalryStats> rivalryStats = new HashMap<>();

    @Inject
    public WFRivalryStatsCache() {
    }

    public synchronized WFRivalryStats get(long userId) {
        return rivalryStats.get(userId);
    }

    public synchronized void put(WFRivalryStats stats) {
        rivalryStats.put(stats.userId(), stats);
    }

    public synchronized List<WFRivalryStats> getAll() {
        // Returns a copy of the values, so a caller can iterate it while other threads put or
        // clear.
        return new ArrayList<>(rivalryStats.values());
    }

    public synchronized boolean isEmpty() {
        return rivalryStats.isEmpty();
    }

    public synchronized void clear() {
        rivalryStats.clear();
    }
}
