/*
 * Shows the dialog for claiming a reward. The constructor sets up the window and binds the
 * widgets. The presenter then calls setupView to fill the texts, icon and avatar. The claim button
 * notifies the presenter's listener and then closes the dialog. Its only links to the presenter
 * are the presenter's listener and payload fields.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words.R;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;

public class ClaimRewardDialogView extends DialogMvpView<ClaimRewardDialogPresenter, ClaimRewardDialogData> {

    @BindView(R.id.claim_reward_subheader)
    TextView mSubheaderTextView;

    @BindView(R.id.claim_reward_title)
    TextView mTitleTextView;

    @BindView(R.id.claim_reward_icon_header_textview)
    TextView mRewardTitleTextView;

    @BindView(R.id.claim_reward_incentive_textview)
    TextView mRewardCaptionTextView;

    @BindView(R.id.claim_reward_profile_avatar_view)
    ImageView mProfileAvatarView;

    @BindView(R.id.claim_reward_profile_avatar_letter)
    TextView mProfileLetterTextView;

    @BindView(R.id.claim_reward_icon_imageview)
    ImageView mRewardIconImageView;

    public ClaimRewardDialogView(@NonNull ClaimRewardDialogPresenter presenter, Activity activity) {
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_PopUp_NoAnim);
        init();
    }

    @Override
    public void init() {
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(com.meldelix.wwf2.free.R.layout.dialog_claim_reward);
        // Runs after the content view is set, so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        this.initialized = true;
    }

    public void setupView(ClaimRewardDialogData data){

        mTitleTextView.setText(data.getTitleText());
        mRewardTitleTextView.setText(data.getRewardTitleText());
        mRewardCaptionTextView.setText(data.getRewardCaptionText());
        mSubheaderTextView.setText(data.getSubHeaderText());
        // A resource id of 0 means none was set, so the layout's own image is kept.
        if (data.getRewardIconImgResource() !=0) {
            mRewardIconImageView.setImageResource(data.getRewardIconImgResource());
        }
        User avatarUser = data.getAvatarUser();
        // Passes both the picture URL and the tile letter, together with a default drawable and
        // the shared avatar sizes. A null avatar user fails here.
        AvatarViewLoader loader = new AvatarViewLoader(avatarUser.getProfilePictureURL(),
                mProfileAvatarView,
                com.meldelix.wwf2.free.R.drawable.icon_default_70,
                mProfileLetterTextView,
                avatarUser.getTileDisplayLetter(),
                Words2UXMetrics.AVATAR_IMAGE_SIZE,
                Words2UXMetrics.AVATAR_LETTER_SIZE);
        loader.load();
    }

    @OnClick(R.id.claim_reward_cta_button)
    public void onClaimCTAClicked(){
        // The listener is optional, and the dialog closes whether or not one is set.
        if(this.presenter.listener != null){
            this.presenter.listener.onClaim(this.presenter.claimPayload);
        }
        this.presenter.close();
    }


}
