/*
 * Describes the JSON shape of an achievement levels response: a list of levels. Each level has its
 * number, the experience needed to reach the next level and a grant carrying an optional package
 * identifier. Each of the three types exposes a static method that returns its Gson type adapter.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseAchievementLevels;

import java.util.List;

@AutoValue
public abstract class AchievementLevels {
    @AutoValue
    public static abstract class Level {
        /**
         * Gson calls this to obtain the adapter for Level, which maps the level, xp_to_next_level
         * and grant keys below.
         */
        public static TypeAdapter<Level> typeAdapter(Gson gson) {
            return new AutoValue_AchievementLevels_Level.GsonTypeAdapter(gson);
        }

        @SerializedName("level")
        public abstract int level();

        @SerializedName("xp_to_next_level")
        public abstract int xpToNextLevel();

        @SerializedName("grant")
        public abstract Grant levelGrant();
    }

    @AutoValue
    public static abstract class Grant {
        public static TypeAdapter<Grant> typeAdapter(Gson gson) {
            return new AutoValue_AchievementLevels_Grant.GsonTypeAdapter(gson);
        }

        /**
         * Marked nullable, so a grant may come without a package identifier.
         */
        @Nullable
        @SerializedName("package_identifier")
        public abstract String packageName();
    }

    public static abstract class Builder {
        public abstract Builder achievementLevels(List<Level> achievementLevels);

        public abstract AchievementLevels build();
    }

    public static Builder builder() {
        // Hands out BaseAchievementLevels.Builder, so building goes through that concrete subclass
        // rather than through this abstract one.
        return new BaseAchievementLevels.Builder();
    }

    public static TypeAdapter<AchievementLevels> typeAdapter(Gson gson) {
        return new AutoValue_AchievementLevels.GsonTypeAdapter(gson);
    }

    @SerializedName("levels")
    public abstract List<Level> achievementLevels();
}
