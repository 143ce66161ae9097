/*
 * Thread-safe in-memory map of badge count controllers, shared by readers and writers of
 * BadgeRepository. Every access goes through a synchronized method on this object.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.badge.domain.BadgeMetaDataController;

import java.util.HashMap;
import java.util.Map;

/**
 * Each user's badge meta data held in memory for this run of the app, keyed by user id.
 */
public class BadgeMetaDataCache {
    private final Map<Long, BadgeMetaDataController> badgeMetaDatas = new HashMap<>();

    public BadgeMetaDataCache() {
    }

    public synchronized BadgeMetaDataController get(long userId) {
        // Returns null for an unknown user, which the repository treats as a miss and answers from
        // storage.
        return badgeMetaDatas.get(userId);
    }

    public synchronized void put(BadgeMetaDataController badgeMetaData) {
        // Keyed by the controller's own userId, so a second put for the same user replaces the
        // first.
        badgeMetaDatas.put(badgeMetaData.userId(), badgeMetaData);
    }

    public synchronized void clear() {
        badgeMetaDatas.clear();
    }
}
