package com.meldelix.wfframework.badge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.badge.datamodel.BadgeUserData;

import java.util.Date;

/**
 * Read only representation of BadgeUserData. Module clients who need
 * data about some user data that is coupled with a badge can utilize
 * this class. They can still get additional information about a badge via
 * this object
 */
public class BadgeUserDataController {
    private final BadgeController badge;
    private final long userId;
    private final Date dateAwardedAt;
    boolean unseen;  // Package-private so BadgeRepository can update it

    /**
     * Construct a BadgeUserDataController
     * @param badgeUserData the underlying model object
     * @param badge the badge controller related to the badge
     */
    public BadgeUserDataController(@NonNull BadgeUserData badgeUserData, @NonNull BadgeController badge) {
        // Values are read once here; the unseen flag is the only field that changes later, and
        // only BadgeRepository changes it.
        this.userId = badgeUserData.getUserId();
        this.dateAwardedAt = badgeUserData.getDateAwardedAt();
        this.unseen = badgeUserData.isUnseen();
        this.badge = badge;
    }

    public BadgeController getBadge() {
        return badge;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isUnseen() {
        return unseen;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BadgeUserDataController: \n");
        stringBuilder.append("UserID: ").append(this.getUserId()).append("\n");
        // Both the date and the badge must be non-null, or this throws.
        stringBuilder.append("Date Awarded: ").append(this.dateAwardedAt.toString()).append("\n");
        stringBuilder.append(this.getBadge().toString());
        return stringBuilder.toString();
    }
}
