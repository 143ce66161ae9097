package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ExtendedClaimResult$UserLevelUpdate {
    @SerializedName("level")
    public abstract long level();

    @SerializedName("xp")
    public abstract long xp();

    @SerializedName("xp_for_current_level")
    public abstract long xpForCurrentLevel();

    @SerializedName("xp_to_next_level")
    public abstract long xpToNextLevel();

    /**
     * No validation happens here; values are stored as given.
     */
    public static ExtendedClaimResult$UserLevelUpdate create(long level, long xp, long xpForCurrentLevel, long xpToNextLevel) {
        return new AutoValue_ExtendedClaimResult_UserLevelUpdate(level, xp, xpForCurrentLevel, xpToNextLevel);
    }

    public static TypeAdapter<ExtendedClaimResult$UserLevelUpdate> typeAdapter(Gson gson) {
        return new AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter(gson);
    }
}
