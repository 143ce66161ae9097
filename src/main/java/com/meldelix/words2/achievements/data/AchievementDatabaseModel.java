/*
 * Immutable value type for one achievement row, created through a builder whose concrete class is
 * generated by AutoValue. The server id is the row's identity, so the local primary key passed by
 * storage is dropped. Only type and serverId are required. Every other field is nullable, so a
 * partially known achievement can still be built and stored.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.GeneratedAchievementDatabaseModel;

@AutoValue
public abstract class AchievementDatabaseModel implements IModelObject {

    public static Builder builder() {
        // Returns the AutoValue-generated builder; build() fails if a required property such as
        // serverId or type was never set.
        return new GeneratedAchievementDatabaseModel.Builder();
    }

    @Override
    public abstract long serverId();

    /**
     * The server id already serves as the key, so the locally assigned primary key is not kept
     * anywhere.
     */
    @Override
    public void setPrimaryKey(final int primaryKey) {
        /* no-op */
    }

    public abstract String type();

    @Nullable
    public abstract String image();

    @Nullable
    public abstract String category();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract Integer priority();

    @Nullable
    public abstract Integer cumulativeScore();

    @Nullable
    public abstract String updatedAt();

    public abstract static class Builder {

        public abstract Builder serverId(final long serverId);

        public abstract Builder type(final String type);

        public abstract Builder image(final String image);

        public abstract Builder category(final String category);

        public abstract Builder priority(final Integer priority);

        public abstract Builder cumulativeScore(final Integer cumulativeScore);

        public abstract Builder description(final String description);

        public abstract Builder updatedAt(final String updatedAt);

        public abstract AchievementDatabaseModel build();

    }

}
