/*
 * Records that one badge was awarded to one user, with the award date and whether the user has yet
 * to see it. The record is told apart by a string built from the badge id and user id rather than
 * by a server id.
 */
package com.meldelix.wfframework.badge.datamodel;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.datamodel.WFModelObject;

import java.util.Date;

/**
 * BadgeUserData object that encapsulates the relationship between
 * a badge and a user.
 */
public class BadgeUserData extends WFModelObject {
    private final long badgeId;
    private final long userId;
    private final Date dateAwardedAt;
    private boolean unseen;
    private final String uniqueId;
    /**
     * The unique id is derived here once, so it always matches the badgeId and userId the object
     * was built with.
     */
    public BadgeUserData(final long badgeId,
                         final long userId,
                         final @NonNull Date dateAwardedAt,
                         final boolean unseen) {
        this.badgeId = badgeId;
        this.userId = userId;
        this.dateAwardedAt = dateAwardedAt;
        this.unseen = unseen;
        this.uniqueId = getUniqueId(badgeId, userId);
    }

    @NonNull
    public String getUniqueId() {
        return uniqueId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public long getUserId() {
        return userId;
    }

    @NonNull
    public Date getDateAwardedAt() {
        return dateAwardedAt;
    }

    public boolean isUnseen() {
        return unseen;
    }

    /**
     * -1 marks that this record has no server id of its own; getUniqueId identifies it instead.
     */
    @Override
    public long getServerId() {
        return -1;
    }

    /**
     * Static so BadgeRepository.markBadgeUserDataAsSeen can rebuild the id from a controller
     * without the record; badgeId 12 and userId 345 give "12_345", and both uses rely on this one
     * format.
     */
    public static String getUniqueId(final long badgeId, final long userId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(badgeId).append("_").append(userId);
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        StringBuilder badgeUserDataString = new StringBuilder();
        badgeUserDataString.append("BadgeUserData\n");
        badgeUserDataString.append("Badge ID: ").append(this.getBadgeId()).append("\n");
        badgeUserDataString.append("User ID: ").append(this.getUserId()).append("\n");
        badgeUserDataString.append("Date Awarded At: ").append(this.getDateAwardedAt().toString()).append("\n");
        return badgeUserDataString.toString();
    }
}
