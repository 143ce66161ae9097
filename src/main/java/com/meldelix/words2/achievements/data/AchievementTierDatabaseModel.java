/*
 * Immutable AutoValue record for one tier of an achievement. A tier is identified by its
 * achievementId and index pair, not by a server id. It carries the target and current scores and
 * the cumulative target. It also carries XP granted, rewards, title, a hidden flag and a
 * completion timestamp. Nullable boxed fields let a tier be stored while some server values are
 * still unknown.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.GeneratedAchievementTierDatabaseModel;

@AutoValue
public abstract class AchievementTierDatabaseModel implements IModelObject {

    public static Builder builder() {
        // serverId is preset to 0 because tiers have no single server key, so callers can build a
        // tier without setting it.
        return new GeneratedAchievementTierDatabaseModel.Builder().serverId(0);
    }

    @Override
    public abstract long serverId();

    @Override
    public void setPrimaryKey(final int primaryKey) {
        /* no-op */
    }

    /**
     * Together with index, this identifies the tier's row; storage matches on both columns.
     */
    public abstract long achievementId();

    @Nullable
    public abstract String completedAt();

    /**
     * Stored in goal_value and always written on update, unlike the nullable score fields.
     */
    public abstract int targetScore();

    /**
     * Position of the tier within its achievement, stored as tier_index; tier lists are ordered
     * ascending by it.
     */
    public abstract int index();

    /**
     * Null means the value is unknown and is skipped on update, while false is written as "0".
     */
    @Nullable
    public abstract Boolean hidden();

    @Nullable
    public abstract Integer currentScore();

    @Nullable
    public abstract Integer cumulativeTargetScore();

    @Nullable
    public abstract Integer xpGranted();

    @Nullable
    public abstract String rewards();

    @Nullable
    public abstract String title();

    public abstract static class Builder {

        public abstract Builder serverId(final long serverId);

        public abstract Builder achievementId(final long achievementId);

        public abstract Builder completedAt(final String completedAt);

        public abstract Builder targetScore(final int targetScore);

        public abstract Builder index(final int index);

        public abstract Builder hidden(final Boolean hidden);

        public abstract Builder currentScore(final Integer score);

        public abstract Builder cumulativeTargetScore(final Integer score);

        public abstract Builder xpGranted(final Integer score);

        public abstract Builder rewards(final String rewards);

        public abstract Builder title(final String title);

        public abstract AchievementTierDatabaseModel build();

    }

}
