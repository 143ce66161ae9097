/*
 * Holds the values the claim-reward dialog shows: four texts, a drawable resource id and the user
 * whose avatar is drawn. The constructor is package-private, so instances come only from the
 * builder, and the dialog view reads the getters when it fills its widgets.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;

public class ClaimRewardDialogData extends DialogMvpModel.DialogMvpData {

    private String subHeaderText;
    private String titleText;
    private String rewardCaptionText;

    private String rewardTitleText;

    @DrawableRes
    private int rewardIconImgResource;

    /**
     * Must be non-null by the time the view is set up, because the view calls its methods
     * directly.
     */
    private User avatarUser;

    ClaimRewardDialogData(ClaimRewardDialogData$Builder builder) {
        this.subHeaderText = builder.subHeaderText;
        this.titleText = builder.titleText;
        this.rewardCaptionText = builder.rewardCaptionText;
        this.rewardIconImgResource = builder.rewardIconImgResource;
        this.avatarUser = builder.avatarUser;
        this.rewardTitleText = builder.rewardTitleText;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getRewardCaptionText() {
        return rewardCaptionText;
    }

    public String getRewardTitleText() {
        return rewardTitleText;
    }

    public int getRewardIconImgResource() {
        return rewardIconImgResource;
    }

    public User getAvatarUser() {
        return avatarUser;
    }
}
