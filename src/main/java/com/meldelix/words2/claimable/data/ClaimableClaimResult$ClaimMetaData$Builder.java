package com.meldelix.words2.claimable.data;

import java.util.Map;

/**
 * achievementId and achievementIndex take boxed types, so null is accepted. The serializer always
 * supplies values, defaulting to 0 and "".
 */
public abstract class ClaimableClaimResult$ClaimMetaData$Builder {
    public abstract ClaimableClaimResult$ClaimMetaData$Builder achievementId(Long achievementId);

    public abstract ClaimableClaimResult$ClaimMetaData$Builder achievementIndex(Integer achievementIndex);

    public abstract ClaimableClaimResult$ClaimMetaData build();

    public abstract ClaimableClaimResult$ClaimMetaData$Builder claimTypeString(String claimTypeString);

    public abstract ClaimableClaimResult$ClaimMetaData$Builder coinProducts(Map<String, Integer> coinProducts);

    public abstract ClaimableClaimResult$ClaimMetaData$Builder packageIdentifier(String packageIdentifier);

    public abstract ClaimableClaimResult$ClaimMetaData$Builder productId(String productId);
}
