/*
 * Keeps each user's list of awarded-badge records under the user id, copying lists on the way in
 * and on the way out so no caller can change what the cache holds. All methods lock the instance.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeUserDataController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache that the Dagger graph hands, as one instance, to the badge repository. No
 * caller reads or writes it yet, so it holds no members beyond its constructor.
 */
public class BadgeUserDataCache {
    public BadgeUserDataCache() {
    }

    // Each user's awarded badges by user id, as the badge repository last read them.
    private final Map<Long, List<BadgeUserDataController>> badgeUserDatas = new HashMap<>();

    /** An empty list when nothing is held for the user. */
    public synchronized List<BadgeUserDataController> get(long userId) {
        List<BadgeUserDataController> list = badgeUserDatas.get(userId);
        // Returns a fresh list on every call, even when nothing is held, so callers may modify the
        // result freely.
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    public synchronized void put(long userId, List<BadgeUserDataController> list) {
        // Replaces any earlier list for the user; a null list throws from the ArrayList copy
        // constructor.
        badgeUserDatas.put(userId, new ArrayList<>(list));
    }

    public synchronized void remove(long userId) {
        badgeUserDatas.remove(userId);
    }

    public synchronized void clear() {
        badgeUserDatas.clear();
    }
}
