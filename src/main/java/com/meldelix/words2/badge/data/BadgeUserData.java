/*
 * Holds one badge award to one user in final fields: badge id, user id, award date and an unseen
 * flag. The storage key is fixed at construction from the two ids alone. Two awards of the same
 * badge to the same user therefore share a key.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.base.localstorage.ModelObject;

import java.util.Date;

/**
 * Locally stored link between a badge and the user it was awarded to. Its key is the unique id
 * built from both ids, not a server id.
 */
public class BadgeUserData extends ModelObject {
    private final long badgeId;
    private final long userId;
    private final Date dateAwardedAt;
    /**
     * The flag is final, so marking an award as seen means building a new instance.
     */
    private final boolean unseen;
    /**
     * Computed once in the constructor; it depends on neither the award date nor the unseen flag.
     */
    private final String uniqueId;

    public BadgeUserData(final long badgeId, final long userId, final Date dateAwardedAt,
                         final boolean unseen) {
        this.badgeId = badgeId;
        this.userId = userId;
        this.dateAwardedAt = dateAwardedAt;
        this.unseen = unseen;
        this.uniqueId = getUniqueId(badgeId, userId);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public long getUserId() {
        return userId;
    }

    public Date getDateAwardedAt() {
        return dateAwardedAt;
    }

    public boolean isUnseen() {
        return unseen;
    }

    /**
     * Always -1: the storage matches rows on the "unique_id" column instead.
     */
    @Override
    public long serverId() {
        return -1;
    }

    /**
     * Badge 12 and user 345 give "12_345". Static so that a key can be built without an instance.
     */
    public static String getUniqueId(final long badgeId, final long userId) {
        return badgeId + "_" + userId;
    }
}
