/*
 * Abstract result that pairs a list of per-claimable results with the user's level state. create
 * builds the implementation imported from another package. The nested UserLevelUpdate has its own
 * create factory and Gson adapter.
 */
package com.meldelix.words2.claimable.data;

import com.meldelix.wwf2.free.ExtendedClaimResultImpl;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ExtendedClaimResult {
    public abstract List<ClaimableClaimResult> claimResults();

    public abstract ExtendedClaimResult.UserLevelUpdate userLevelUpdate();

    public static ExtendedClaimResult create(List<ClaimableClaimResult> list, ExtendedClaimResult.UserLevelUpdate userLevelUpdate) {
        return new ExtendedClaimResultImpl(list, userLevelUpdate);
    }

    public static abstract class UserLevelUpdate {
        /**
         * These names match the literal keys that the dedicated Gson adapter reads and writes;
         * that adapter spells the keys out itself rather than reading these annotations.
         */
        @SerializedName("level")
        public abstract long level();

        @SerializedName("xp")
        public abstract long xp();

        @SerializedName("xp_for_current_level")
        public abstract long xpForCurrentLevel();

        @SerializedName("xp_to_next_level")
        public abstract long xpToNextLevel();

        public static ExtendedClaimResult.UserLevelUpdate create(long level, long xp, long xpForCurrentLevel, long xpToNextLevel) {
            return new AutoValue_ExtendedClaimResult_UserLevelUpdate(level, xp, xpForCurrentLevel, xpToNextLevel);
        }

        /**
         * Returns a new adapter per call, with all four defaults at 0.
         */
        public static TypeAdapter<ExtendedClaimResult.UserLevelUpdate> typeAdapter(Gson gson) {
            return new AutoValue_ExtendedClaimResult_UserLevelUpdate$GsonTypeAdapter(gson);
        }
    }
}
