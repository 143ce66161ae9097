/*
 * Value type for one badge awarded to a user: the user id, the BadgeController for the badge, an
 * unseen flag and the award date. Copies with a different flag are made through toBuilder(), and
 * the badge type and custom-attribute queries are delegated to the wrapped BadgeController.
 */
package com.meldelix.words2.badge.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.badge.data.BadgeType;
import com.meldelix.wwf2.free.BadgeUserDataControllerImpl;

import java.util.Date;

@AutoValue
public abstract class BadgeUserDataController {
    public abstract long userId();

    public abstract BadgeController badgeController();

    public abstract boolean isUnseen();

    public abstract Date dateAwardedAt();

    public abstract Builder toBuilder();

    /**
     * Builds from toBuilder() with only isUnseen overridden, so every other property is carried
     * over as toBuilder() copied it.
     */
    public BadgeUserDataController withIsUnseen(boolean isUnseen) {
        return toBuilder()
                .isUnseen(isUnseen)
                .build();
    }

    public boolean hasCustomAttributes() {
        // Throws if badgeController() is null, as does getBadgeType() below.
        return badgeController().hasCustomAttributes();
    }

    public BadgeType getBadgeType() {
        return badgeController().badgeType();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder userId(long userId);

        public abstract Builder badgeController(BadgeController badgeController);

        public abstract Builder isUnseen(boolean isUnseen);

        public abstract Builder dateAwardedAt(Date date);

        public abstract BadgeUserDataController build();
    }

    public static Builder builder() {
        return new BadgeUserDataControllerImpl.Builder();
    }
}
