/*
 * Concrete ClaimableClaimResult returned by the Gson adapter's read. It forwards all four
 * components, nulls included, to BaseClaimableClaimResult.
 */
package com.meldelix.words2.claimable.data;

import com.meldelix.wwf2.free.BaseClaimableClaimResult;

import java.util.Map;

public final class AutoValue_ClaimableClaimResult extends BaseClaimableClaimResult {
    public AutoValue_ClaimableClaimResult(String claimableId, ClaimableClaimResult.ClaimMetaData metaData, ClaimableClaimResult.LevelUp levelUp, Map<String, Integer> grantedProducts) {
        super(claimableId, metaData, levelUp, grantedProducts);
    }
}
