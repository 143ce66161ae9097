/*
 * Collects the texts, icon and avatar for a claim-reward dialog through chained setters, each
 * returning the same builder. build() passes the builder to the data constructor, which copies
 * every field once.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import com.meldelix.wfframework.datamodel.User;

public class ClaimRewardDialogData$Builder {

    String titleText;
    String subHeaderText;
    String rewardCaptionText;
    String rewardTitleText;
    /**
     * Left at 0 when it is never set, and the dialog view then skips setting the icon, so the
     * layout's own image stays.
     */
    int rewardIconImgResource;
    User avatarUser;

    /**
     * Each call makes a new data object, and later setter calls do not change objects already
     * built.
     */
    public ClaimRewardDialogData build() {
        return new ClaimRewardDialogData(this);
    }

    public ClaimRewardDialogData$Builder setRewardIconImageResource(int rewardIconImgResource) {
        this.rewardIconImgResource = rewardIconImgResource;
        return this;
    }

    public ClaimRewardDialogData$Builder setRewardCaptionText(String rewardCaption) {
        this.rewardCaptionText = rewardCaption;
        return this;
    }

    public ClaimRewardDialogData$Builder setTitleText(String titleText){
        this.titleText = titleText;
        return this;
    }


    public ClaimRewardDialogData$Builder setAvatarUser(User avatarUser){
        this.avatarUser = avatarUser;
        return this;
    }

    public ClaimRewardDialogData$Builder setSubHeaderText(String subHeaderText){
        this.subHeaderText = subHeaderText;
        return this;
    }

    public ClaimRewardDialogData$Builder setRewardTitleText(String rewardTitleText) {
        this.rewardTitleText = rewardTitleText;
        return this;
    }
}
