/*
 * Abstract value model for the outcome of claiming one claimable: its id, optional claim metadata,
 * an optional level-up, and a map of granted product counts. Instances come from the static
 * builder methods, backed by builder classes imported from another package, or from the Gson
 * adapter returned by typeAdapter. The nested ClaimMetaData and LevelUp types follow the same
 * pattern, each with its own builder.
 */
package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.ClaimableClaimResultBuilder;

import java.util.Map;
import com.meldelix.wwf2.free.ClaimMetaDataBuilder;
import com.meldelix.wwf2.free.LevelUpBuilder;

public abstract class ClaimableClaimResult {
    public abstract String claimableId();

    /**
     * Maps product name to count; ClaimableClaimSerializer leaves it null when the response has no
     * package object.
     */
    public abstract Map<String, Integer> grantedProducts();

    public abstract ClaimableClaimResult.LevelUp levelUp();

    public abstract ClaimableClaimResult.ClaimMetaData metaData();

    /**
     * Returns a new ClaimableClaimResultBuilder on every call, so builders are never shared
     * between callers.
     */
    public static ClaimableClaimResult.Builder builder() {
        return new ClaimableClaimResultBuilder();
    }

    /**
     * Returns a new adapter per call, so defaults set on one adapter never leak into another.
     */
    public static TypeAdapter<ClaimableClaimResult> typeAdapter(Gson gson) {
        return new AutoValue_ClaimableClaimResult$GsonTypeAdapter(gson);
    }

    public static abstract class ClaimMetaData {
        /**
         * The boxed Long and Integer here can hold null, unlike the primitive longs in LevelUp.
         */
        public abstract Long achievementId();

        public abstract Integer achievementIndex();

        public abstract String claimTypeString();

        public abstract Map<String, Integer> coinProducts();

        public abstract String packageIdentifier();

        public abstract String productId();

        public static ClaimableClaimResult.ClaimMetaData.Builder builder() {
            return new ClaimMetaDataBuilder();
        }

        public static abstract class Builder {
            public abstract ClaimableClaimResult.ClaimMetaData.Builder achievementId(Long achievementId);

            public abstract ClaimableClaimResult.ClaimMetaData.Builder achievementIndex(Integer achievementIndex);

            public abstract ClaimableClaimResult.ClaimMetaData build();

            public abstract ClaimableClaimResult.ClaimMetaData.Builder claimTypeString(String claimTypeString);

            public abstract ClaimableClaimResult.ClaimMetaData.Builder coinProducts(Map<String, Integer> coinProducts);

            public abstract ClaimableClaimResult.ClaimMetaData.Builder packageIdentifier(String packageIdentifier);

            public abstract ClaimableClaimResult.ClaimMetaData.Builder productId(String productId);
        }
    }

    public static abstract class Builder {
        public abstract ClaimableClaimResult.Builder claimableId(String claimableId);

        public abstract ClaimableClaimResult build();

        public abstract ClaimableClaimResult.Builder grantedProducts(Map<String, Integer> grantedProducts);

        public abstract ClaimableClaimResult.Builder levelUp(ClaimableClaimResult.LevelUp levelUp);

        public abstract ClaimableClaimResult.Builder metaData(ClaimableClaimResult.ClaimMetaData metaData);
    }

    /**
     * levelNumber and levelUpId are primitive and cannot be null. The serializer fills them from
     * granting_level and from the level_up entry's key.
     */
    public static abstract class LevelUp {
        public abstract String claimType();

        public abstract long levelNumber();

        public abstract long levelUpId();

        public abstract String packageIdentifier();

        public static ClaimableClaimResult.LevelUp.Builder builder() {
            return new LevelUpBuilder();
        }

        public static abstract class Builder {
            public abstract ClaimableClaimResult.LevelUp.Builder claimType(String claimType);

            public abstract ClaimableClaimResult.LevelUp build();

            public abstract ClaimableClaimResult.LevelUp.Builder levelNumber(long levelNumber);

            public abstract ClaimableClaimResult.LevelUp.Builder levelUpId(long levelUpId);

            public abstract ClaimableClaimResult.LevelUp.Builder packageIdentifier(String packageIdentifier);
        }
    }
}
