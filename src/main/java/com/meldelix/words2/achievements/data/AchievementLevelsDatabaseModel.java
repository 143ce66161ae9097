/*
 * Immutable AutoValue record for one player level. The level number doubles as serverId, which is
 * the row key. It also holds the XP goal for that level and optional grant and completion-date
 * text. The primary key assigned by local storage is ignored.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.GeneratedAchievementLevelsDatabaseModel;

@AutoValue
public abstract class AchievementLevelsDatabaseModel implements IModelObject {

    public static Builder builder() {
        return new GeneratedAchievementLevelsDatabaseModel.Builder();
    }

    @Override
    public abstract long serverId();

    @Override
    public void setPrimaryKey(final int primaryKey) {
        /* no-op */
    }

    /**
     * Required and stored in xp_to_next_level; it can be overwritten later through
     * updateLevelXPGoal without rewriting the whole row.
     */
    public abstract long levelXPGoal();

    @Nullable
    public abstract String grant();

    @Nullable
    public abstract String completedDate();

    public abstract static class Builder {

        public abstract Builder serverId(final long serverId);

        public abstract Builder levelXPGoal(final long levelXPGoal);

        public abstract Builder grant(final String grant);

        public abstract Builder completedDate(final String completedDate);

        public abstract AchievementLevelsDatabaseModel build();

    }

}
