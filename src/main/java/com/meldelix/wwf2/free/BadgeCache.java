/*
 * Keeps badge controllers in a map keyed by each badge's id; every method locks the instance, so
 * concurrent callers share one consistent map.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeController;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory cache that the Dagger graph hands, as one instance, to the badge repository. No
 * caller reads or writes it yet, so it holds no members beyond its constructor.
 */
public class BadgeCache {
    public BadgeCache() {
    }

    // Badges by id, filled by the badge repository as it reads and stores them.
    private final Map<Long, BadgeController> badges = new HashMap<>();

    public synchronized BadgeController get(long badgeId) {
        return badges.get(badgeId);
    }

    public synchronized void put(BadgeController badge) {
        // A second badge with the same id replaces the first, and a null badge throws as soon as
        // id() is called on it.
        badges.put(badge.id(), badge);
    }

    public synchronized void clear() {
        badges.clear();
    }
}
