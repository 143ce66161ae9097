package com.meldelix.words2.claimable.data;

import com.meldelix.wwf2.free.ExtendedClaimResultImpl;

import java.util.List;

/**
 * Pairs the per-claimable results with the user level update returned alongside them.
 */
public abstract class ExtendedClaimResult {
    public abstract List<ClaimableClaimResult> claimResults();

    public abstract ExtendedClaimResult$UserLevelUpdate userLevelUpdate();

    public static ExtendedClaimResult create(List<ClaimableClaimResult> list, ExtendedClaimResult$UserLevelUpdate userLevelUpdate) {
        return new ExtendedClaimResultImpl(list, userLevelUpdate);
    }
}
