/*
 * Holds a per-user summary of awarded badges; onBadgeDataReceived in BadgeRepository builds one
 * with numBadges set to the count of badges converted from a sync response.
 */
package com.meldelix.wfframework.badge.datamodel;

import com.meldelix.wfframework.datamodel.WFModelObject;

public class BadgeMetaData extends WFModelObject {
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

    /**
     * The user id stands in as the server id, since this summary belongs to a user rather than to
     * a badge.
     */
    @Override
    public long getServerId() {
        return userId;
    }

    @Override
    public String toString() {
        StringBuilder badgeDataString = new StringBuilder();
        badgeDataString.append("BadgeMetaData\n");
        badgeDataString.append("UserID: ").append(this.getUserId()).append("\n");
        badgeDataString.append("Num Badges: ").append(this.getNumBadges()).append("\n");
        return badgeDataString.toString();
    }
}
