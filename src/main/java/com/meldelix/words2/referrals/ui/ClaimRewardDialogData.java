/*
 * Immutable AutoValue model for what the claim reward dialog shows: texts, which optional widgets
 * appear, the avatar user and the reward rows. Instances come from builder(), which returns the
 * implementation's builder with the optional fields preset; ClaimRewardDialogView reads the
 * properties in setupView.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.ClaimRewardDialogDataImpl;

import java.util.List;

@AutoValue
public abstract class ClaimRewardDialogData extends DialogMvpModel.DialogMvpData {
    public abstract String titleText();
    @Nullable
    public abstract String ctaButtonText();
    public abstract boolean shouldShowInfoButton();
    public abstract boolean shouldShowGiftImageView();
    public abstract boolean shouldShowCoinBalance();
    /**
     * Not nullable: setupView reads its id, picture URL and tile letter.
     */
    public abstract User avatarUser();

    public abstract String rewardTitleText();
    public abstract String subHeaderText();
    /**
     * An empty list makes the view hide the reward title, divider and item list.
     */
    public abstract List<ClaimRewardItemData> rewardItemData();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder titleText(String titleText);
        public abstract Builder ctaButtonText(String ctaButtonText);
        public abstract Builder shouldShowInfoButton(boolean withInfoButton);
        public abstract Builder shouldShowGiftImageView(boolean withGiftImageView);
        public abstract Builder shouldShowCoinBalance(boolean shouldShowCoinBalance);
        public abstract Builder avatarUser(User user);

        public abstract Builder rewardTitleText(String rewardTitleText);
        public abstract Builder subHeaderText(String subHeaderText);
        public abstract Builder rewardItemData(List<ClaimRewardItemData> rewardItemData);

        public abstract ClaimRewardDialogData build();
    }

    public static Builder builder() {
        // Presets ctaButtonText to null and the three flags to false, so callers only need to set
        // titleText, avatarUser, rewardTitleText, subHeaderText and rewardItemData. AutoValue's
        // build() throws if any of those is left unset.
        return new ClaimRewardDialogDataImpl.Builder().ctaButtonText(null).shouldShowCoinBalance(false).shouldShowInfoButton(false).shouldShowGiftImageView(false);
    }

}
