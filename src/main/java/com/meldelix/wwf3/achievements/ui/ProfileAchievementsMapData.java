/*
 * Immutable value carrying the current user's level as a long. It is built through the abstract
 * Builder, whose implementation is ProfileAchievementsMapDataBuilderValue.Builder, with build
 * returning the finished value.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.ProfileAchievementsMapDataBuilderValue;

@AutoValue
public abstract class ProfileAchievementsMapData {

    public abstract long currentUserLevel();

    public static Builder builder() { return new ProfileAchievementsMapDataBuilderValue.Builder(); }

    public abstract static class Builder {
        public abstract Builder currentUserLevel(long currentUserLevel);

        public abstract ProfileAchievementsMapData build();
    }
}
