/*
 * Filters ZTrack counts by counter name only; kingdom and phylum are accepted but never consulted.
 * The list is copied into a HashSet, so later changes to the list have no effect and duplicates
 * collapse.
 */
package com.meldelix.wfframework.analytics.ztrack;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Decides by counter name which ZTrack counts are recorded: a blacklist drops the counters it
 * names and lets every other counter through.
 */
public class LegacyZTrackFilter {

    public enum Type {
        BLACKLIST
    }

    private final Type type;
    private final Set<String> counters;

    public LegacyZTrackFilter(Type type, List<String> counters) {
        this.type = type;
        // A null list throws a NullPointerException here.
        this.counters = new HashSet<String>(counters);
    }

    public boolean shouldRecordAnalyticsEvent(String counter, String kingdom, String phylum) {
        switch (type) {
            case BLACKLIST:
            // BLACKLIST is the only type and default shares its branch, so every filter acts as a
            // blacklist. With counters ["a"], counter "a" gives false and "b" gives true.
            default:
                return !counters.contains(counter);
        }
    }
}
