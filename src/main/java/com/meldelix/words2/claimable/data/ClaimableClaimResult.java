package com.meldelix.words2.claimable.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf2.free.ClaimableClaimResultBuilder;

import java.util.Map;

/**
 * Abstract value type for one claim result. Instances come from builder() or from the Gson
 * adapter.
 */
public abstract class ClaimableClaimResult {
    public abstract String claimableId();

    public abstract Map<String, Integer> grantedProducts();

    public abstract ClaimableClaimResult$LevelUp levelUp();

    public abstract ClaimableClaimResult$ClaimMetaData metaData();

    public static ClaimableClaimResult$Builder builder() {
        return new ClaimableClaimResultBuilder();
    }

    /**
     * Each call returns a new adapter whose defaults are all null.
     */
    public static TypeAdapter<ClaimableClaimResult> typeAdapter(Gson gson) {
        return new AutoValue_ClaimableClaimResult$GsonTypeAdapter(gson);
    }
}
