package com.meldelix.words2.claimable.data;

import com.meldelix.wwf2.free.LevelUpBuilder;

public abstract class ClaimableClaimResult$LevelUp {
    public abstract String claimType();

    /**
     * The serializer reads this from granting_level.
     */
    public abstract long levelNumber();

    public abstract long levelUpId();

    public abstract String packageIdentifier();

    public static ClaimableClaimResult$LevelUp$Builder builder() {
        return new LevelUpBuilder();
    }
}
