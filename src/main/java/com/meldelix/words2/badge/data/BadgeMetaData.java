/*
 * Immutable pair of a user id and that user's badge count. BadgeMetaDataDatabaseStorage saves and
 * loads it, and BadgeRepository turns it into a BadgeMetaDataController.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.base.localstorage.ModelObject;

/**
 * One user's badge count. Its server key is the user id, so there is one row per user.
 */
public class BadgeMetaData extends ModelObject {
    private final long userId;
    private final int numBadges;

    public BadgeMetaData(long userId, int numBadges) {
        this.userId = userId;
        this.numBadges = numBadges;
    }

    public long getUserId() {
        return userId;
    }

    public int getNumBadges() {
        return numBadges;
    }

    @Override
    public long serverId() {
        // Matches the storage's server key column, user_id.
        return userId;
    }
}
