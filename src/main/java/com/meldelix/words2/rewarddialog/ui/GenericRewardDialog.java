/*
 * Shows a full-screen translucent reward dialog with a header, a description and a close button,
 * up to two animated top rewards, and up to four bottom rewards under a title. The constructor
 * inflates the layout, binds the views, then calls configureBasics, configureTopImages and
 * configureBottomRewards in that order. Subclass overrides of these hooks therefore run before the
 * subclass constructor body. onStart and onStop report display and close through the data's
 * taxonomy callbacks and keep a static showing flag.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.Button_Museo_900;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class GenericRewardDialog extends Dialog {

    /**
     * Shared by all instances: onStart sets it true and onStop sets it false. If two dialogs are
     * open, stopping either one clears it.
     */
    private static boolean dialogShowing = false;

    protected final Words2Application application;
    protected final Words2UserCenter userCenter;
    private GenericRewardDialogData data;

    @BindView(R.id.text_generic_reward_header) TextView mTextRewardHeader;
    @BindView(R.id.text_generic_reward_task) TextView mTextRewardDescription;
    @BindView(R.id.button_collect_rewards) Button_Museo_900 mCollectButton;

    @BindView(R.id.layout_rewards) LinearLayout mLayoutRewards;
    @BindView(R.id.layout_avatar) LinearLayout mLayoutAvatar;
    @BindView(R.id.image_glow_avatar) ImageView mImageGlowAvatar;
    @BindView(R.id.image_graphic_avatar) ImageView mImageGraphicAvatar;
    @BindView(R.id.avatarview_avatar) AvatarView mAvatarView;
    @BindView(R.id.image_avatar_badge) ImageView mImageBadge;

    @BindView(R.id.layout_bottom_rewards) LinearLayout mLayoutBottomRewards;
    @BindView(R.id.text_bottom_title) TextView mTextBottomTitle;

    /**
     * Views are paired by index, so slot i of every top list belongs to the same reward. The lists
     * must keep the same order.
     */
    @BindViews({R.id.layout_reward_1, R.id.layout_reward_2})
    List<LinearLayout> mRewardLayouts;
    @BindViews({R.id.image_glow_1, R.id.image_glow_2})
    List<ImageView> mRewardGlowImageViews;
    @BindViews({R.id.image_graphic_1, R.id.image_graphic_2})
    List<ImageView> mRewardGraphicImageViews;
    @BindViews({R.id.image_reward_1, R.id.image_reward_2})
    List<ImageView> mRewardImageViews;
    @BindViews({R.id.text_reward_quantity_1, R.id.text_reward_quantity_2})
    List<TextView> mRewardQuantityTextViews;
    @BindViews({R.id.text_reward_type_1, R.id.text_reward_type_2})
    List<TextView> mRewardTypeTextViews;

    /**
     * Four bottom slots, indexed in step the same way. Rewards beyond the fourth are not shown.
     */
    @BindViews({R.id.layout_bottom_item_1, R.id.layout_bottom_item_2, R.id.layout_bottom_item_3, R.id.layout_bottom_item_4})
    List<LinearLayout> mBottomRewardLayouts;
    @BindViews({R.id.image_bottom_item_1, R.id.image_bottom_item_2, R.id.image_bottom_item_3, R.id.image_bottom_item_4})
    List<ImageView> mBottomRewardImageViews;
    @BindViews({R.id.text_bottom_item_1, R.id.text_bottom_item_2, R.id.text_bottom_item_3, R.id.text_bottom_item_4})
    List<TextView> mBottomRewardTextViews;


    public GenericRewardDialog(Activity activity,
            Words2Application application,
            Words2UserCenter userCenter,
            GenericRewardDialogData data) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.application = application;
        this.userCenter = userCenter;
        this.data = data;
        // The content must be set before binding, since the lookups search the window's views.
        setContentView(R.layout.dialog_generic_rewards);
        ButterKnife.bind(this);

        configureBasics(data);
        configureTopImages(data);
        configureBottomRewards(data);
    }

    protected void configureBasics(GenericRewardDialogData data) {
        mTextRewardHeader.setText(data.textHeader());
        mTextRewardDescription.setText(data.textDescription());
        mCollectButton.setText(data.textCloseButton());
    }

    /**
     * Fills one top slot per image, capped at the two bound slots. With three images only the
     * first two appear, and with none nothing changes. The text lists are read at the same index,
     * so each must have at least as many entries as the slots filled. An empty text hides its
     * label.
     */
    protected void configureTopImages(GenericRewardDialogData data) {
        List<Integer> imageRewards = data.imageRewardTop();
        List<String> rewardTypeTexts = data.textRewardTop();
        List<String> rewardQuantityTexts = data.textQuantityTop();

        for (int i = 0; i < Math.min(imageRewards.size(), mRewardLayouts.size()); i++) {
            mRewardLayouts.get(i).setVisibility(View.VISIBLE);
            mRewardImageViews.get(i).setImageResource(imageRewards.get(i));
            setTextOrHide(mRewardTypeTextViews.get(i), rewardTypeTexts.get(i));
            setTextOrHide(mRewardQuantityTextViews.get(i), rewardQuantityTexts.get(i));
            startAnimations(mRewardGlowImageViews.get(i), mRewardGraphicImageViews.get(i));
        }
    }

    /**
     * The bottom section is shown only when there is at least one image. Otherwise its visibility
     * stays as the layout declares it. Text i goes with image i, for at most four items.
     */
    protected void configureBottomRewards(GenericRewardDialogData data) {
        List<Integer> bottomRewards = data.imageRewardBottom();
        int numberOfRewards = bottomRewards.size();
        if (numberOfRewards > 0) {
            mLayoutBottomRewards.setVisibility(View.VISIBLE);
            mTextBottomTitle.setText(data.textHeaderBottom());
            List<String> texts = data.textRewardBottom();
            for (int i = 0; i < Math.min(numberOfRewards, mBottomRewardLayouts.size()); i++) {
                mBottomRewardLayouts.get(i).setVisibility(View.VISIBLE);
                mBottomRewardImageViews.get(i).setImageResource(bottomRewards.get(i));
                mBottomRewardTextViews.get(i).setText(texts.get(i));
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the view is hidden instead of showing
     * blank text.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The glow gets a 25-second clockwise spin combined with a 2.5-second pulse that repeats
     * forever. The graphic gets a separate 20-second spin, so the two layers drift apart. The set
     * is built with shareInterpolator false so the pulse keeps its own interpolator. The spins'
     * repeat count comes from the rotate_cw resource.
     */
    protected void startAnimations(ImageView imageRewardGlow, ImageView imageRewardGraphic) {
        Animation countSpinBackgroundAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        countSpinBackgroundAnimation.setRepeatMode(Animation.RESTART);
        countSpinBackgroundAnimation.setDuration(20000);
        Animation countSpinEchoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        countSpinEchoAnimation.setRepeatMode(Animation.RESTART);
        countSpinEchoAnimation.setDuration(25000);
        Animation pulseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        pulseAnimation.setDuration(2500);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setInterpolator(new FastOutLinearInInterpolator());
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(countSpinEchoAnimation);
        animSet.addAnimation(pulseAnimation);
        imageRewardGlow.startAnimation(animSet);
        imageRewardGraphic.startAnimation(countSpinBackgroundAnimation);
    }

    /**
     * Builds the avatar data from the user's picture URL, tile letter and id, with fixed metric
     * sizes, then hands it to the view. user must not be null.
     */
    protected void loadAvatar(AvatarView avatarView, User user) {
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarVisibility(View.VISIBLE)
                .avatarHeight(Words2UXMetrics.aT)
                .avatarWidth(Words2UXMetrics.aS)
                .avatarUrl(user.getProfilePictureURL())
                .letterText(user.getTileDisplayLetter())
                .letterTextSizeRes(R.dimen.avatar_letter_size_90)
                .userId(user.getUserId())
                .build();
        avatarView.loadAvatar(avatarViewData);
    }

    /**
     * dismiss leads to onStop, which clears the showing flag and reports the close.
     */
    @OnClick(R.id.button_collect_rewards)
    public void onCollectClicked() {
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        dialogShowing = true;
        data.taxonomyFunctions().onDisplay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dialogShowing = false;
        data.taxonomyFunctions().onClose();
    }

    /**
     * Returns the static flag, so the answer covers any reward dialog, not only this instance.
     */
    public static boolean isShowingDialog() {
        return dialogShowing;
    }
}
