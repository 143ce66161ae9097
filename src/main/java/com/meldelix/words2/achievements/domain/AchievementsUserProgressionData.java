/*
 * Immutable value type describing a user's achievement progression, built through an abstract
 * builder whose implementation is the generated class returned by builder().
 * AchievementsManager.getXpLevelGoal reads goalXp from records of this type.
 */
package com.meldelix.words2.achievements.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.GeneratedAchievementsUserProgressionData;

@AutoValue
public abstract class AchievementsUserProgressionData {
    public static Builder builder() {
        // Returns a new generated builder on each call; callers set each property and then call
        // build.
        return new GeneratedAchievementsUserProgressionData.Builder();
    }

    public abstract long level();

    public abstract long goalXp();

    public abstract long userId();

    public abstract long currentXp();

    public abstract String userInitial();

    public abstract String profileImageUrl();

    public abstract boolean hasNextLevel();

    public abstract static class Builder {

        public abstract Builder level(final long level);

        public abstract Builder goalXp(final long goalXp);

        public abstract Builder userId(final long userId);

        public abstract Builder currentXp(final long xp);

        public abstract Builder userInitial(final String fbId);

        public abstract Builder profileImageUrl(final String profileImageUrl);

        public abstract Builder hasNextLevel(final boolean hasNextLevel);

        public abstract AchievementsUserProgressionData build();
    }
}
