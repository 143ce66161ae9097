package com.meldelix.words2.claimable.domain;

import java.util.Map;

public abstract class ClaimableItem$Builder {
    public abstract ClaimableItem$Builder senderId(long id);

    public abstract ClaimableItem$Builder recipientId(long id);

    public abstract ClaimableItem$Builder id(long id);

    public abstract ClaimableItem$Builder packageIdentifier(String packageIdentifier);

    public abstract ClaimableItem$Builder claimType(ClaimableItem$ClaimType claimType);

    public abstract ClaimableItem$Builder achievementId(int achievementId);

    public abstract ClaimableItem$Builder achievementIndex(int achievementIndex);

    public abstract ClaimableItem$Builder coinProducts(Map<String, Long> coinProducts);

    public abstract ClaimableItem build();

    /**
     * Maps a server key to its enum constant. Any unrecognized key, including null, becomes
     * UNKNOWN rather than failing.
     */
    public ClaimableItem$Builder claimType(String claimTypeStr) {
        ClaimableItem$ClaimType claimType = ClaimableItem$ClaimType.toClaimType(claimTypeStr);
        return claimType(claimType);
    }
}
