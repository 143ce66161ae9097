package com.meldelix.words2.claimable.data;

import com.meldelix.wwf2.free.ClaimMetaDataBuilder;

import java.util.Map;

/**
 * Claim metadata. The numeric fields are boxed and may be null, and coinProducts is null when the
 * response has none.
 */
public abstract class ClaimableClaimResult$ClaimMetaData {
    public abstract Long achievementId();

    public abstract Integer achievementIndex();

    public abstract String claimTypeString();

    public abstract Map<String, Integer> coinProducts();

    public abstract String packageIdentifier();

    public abstract String productId();

    public static ClaimableClaimResult$ClaimMetaData$Builder builder() {
        return new ClaimMetaDataBuilder();
    }
}
