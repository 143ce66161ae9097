/*
 * Immutable AutoValue value holding a level number with its current XP and the XP goal for that
 * level.
 */
package com.meldelix.wwf3.achievements.data;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_AchievementLevelXpStatusData;

@AutoValue
public abstract class AchievementLevelXpStatusData {
    public abstract long level();
    public abstract long currentXp();
    public abstract long levelXpGoal();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder level(long level);
        public abstract Builder currentXp(long xp);
        public abstract Builder levelXpGoal(long levelGoal);
        public abstract AchievementLevelXpStatusData build();
    }

    /**
     * currentXp and levelXpGoal default to 0, but level has no default, so build() throws
     * IllegalStateException unless level is set.
     */
    public static Builder builder() {
        return new AutoValue_AchievementLevelXpStatusData.Builder()
                .currentXp(0)
                .levelXpGoal(0);
    }
}
