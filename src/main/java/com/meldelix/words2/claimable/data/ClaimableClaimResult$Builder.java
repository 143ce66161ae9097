package com.meldelix.words2.claimable.data;

import java.util.Map;

/**
 * Builder for ClaimableClaimResult. Every field is an object type, so any may be left null, as the
 * serializer does.
 */
public abstract class ClaimableClaimResult$Builder {
    public abstract ClaimableClaimResult$Builder claimableId(String claimableId);

    public abstract ClaimableClaimResult build();

    public abstract ClaimableClaimResult$Builder grantedProducts(Map<String, Integer> grantedProducts);

    public abstract ClaimableClaimResult$Builder levelUp(ClaimableClaimResult$LevelUp levelUp);

    public abstract ClaimableClaimResult$Builder metaData(ClaimableClaimResult$ClaimMetaData metaData);
}
