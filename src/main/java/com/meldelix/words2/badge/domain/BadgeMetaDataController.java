/*
 * Value type that pairs a user id with a badge count; instances are assembled through the nested
 * Builder that builder() returns.
 */
package com.meldelix.words2.badge.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.BadgeMetaDataControllerImpl;

@AutoValue
public abstract class BadgeMetaDataController {
    public abstract long userId();

    public abstract int numBadges();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder userId(long userId);

        public abstract Builder numBadges(int numBadges);

        public abstract BadgeMetaDataController build();
    }

    public static Builder builder() {
        // The concrete builder lives in BadgeMetaDataControllerImpl, so its Builder must be a
        // subtype of the Builder declared here for this return to compile.
        return new BadgeMetaDataControllerImpl.Builder();
    }
}
