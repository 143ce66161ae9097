/*
 * Immutable value of one reward, an icon resource id and a caption, built through the AutoValue
 * builder. builder() returns the builder of ClaimRewardItemDataImpl, so callers never need to name
 * that class themselves.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.ClaimRewardItemDataImpl;

/**
 * One reward shown in the claim reward dialog: its icon and caption.
 */
@AutoValue
public abstract class ClaimRewardItemData {
    @DrawableRes
    public abstract int rewardItemIconResource();
    public abstract String rewardItemCaption();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder rewardItemIconResource(@DrawableRes int rewardItemIconResource);
        public abstract Builder rewardItemCaption(String rewardItemCaption);
        public abstract ClaimRewardItemData build();
    }

    public static Builder builder() {
        return new ClaimRewardItemDataImpl.Builder();
    }
}
