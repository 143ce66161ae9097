package com.meldelix.words2.claimable.domain;

import com.meldelix.wwf2.free.ClaimableItemBuilderImpl;

import java.util.Collections;
import java.util.Map;

public abstract class ClaimableItem {

    /**
     * One shared immutable empty map serves as the default for every built item.
     */
    private static final Map<String, Long> emptyCoinProducts = Collections.emptyMap();

    /**
     * Sender, recipient and achievement fields default to -1 and coinProducts to an empty map, so
     * callers that skip them still get these values.
     */
    public static ClaimableItem$Builder builder() {
        return new ClaimableItemBuilderImpl()
                .senderId(-1L)
                .recipientId(-1L)
                .achievementId(-1)
                .achievementIndex(-1)
                .coinProducts(emptyCoinProducts);
    }

    public abstract long id();

    public abstract long senderId();

    public abstract long recipientId();

    public abstract String packageIdentifier();

    public abstract ClaimableItem$ClaimType claimType();

    public abstract int achievementId();

    public abstract int achievementIndex();

    public abstract Map<String, Long> coinProducts();
}
