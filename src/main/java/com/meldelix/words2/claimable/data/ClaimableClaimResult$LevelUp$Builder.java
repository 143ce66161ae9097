package com.meldelix.words2.claimable.data;

/**
 * levelNumber and levelUpId are primitives, so they cannot be left null.
 */
public abstract class ClaimableClaimResult$LevelUp$Builder {
    public abstract ClaimableClaimResult$LevelUp$Builder claimType(String claimType);

    public abstract ClaimableClaimResult$LevelUp build();

    public abstract ClaimableClaimResult$LevelUp$Builder levelNumber(long levelNumber);

    public abstract ClaimableClaimResult$LevelUp$Builder levelUpId(long levelUpId);

    public abstract ClaimableClaimResult$LevelUp$Builder packageIdentifier(String packageIdentifier);
}
