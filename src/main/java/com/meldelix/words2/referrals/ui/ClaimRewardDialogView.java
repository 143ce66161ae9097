/*
 * Dialog view for claiming a reward. init sets up a fullscreen, title-less, cancelable window with
 * the claim reward layout and binds its widgets. setupView then fills them from
 * ClaimRewardDialogData, including the avatar and a horizontal list of reward items. Clicks on the
 * claim button and the info icon go to ClaimRewardDialogPresenter, which owns the listener; the
 * presenter calls setupView right after constructing the view, so init must finish first.
 */
package com.meldelix.words2.referrals.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class ClaimRewardDialogView extends DialogMvpView<ClaimRewardDialogPresenter, ClaimRewardDialogData> {
    /**
     * Created in init with the base view's lifecycle listener and given the item presenters in
     * setupView; it is attached to the list only when there are reward items.
     */
    private RecyclerViewAdapter adapter;

    @BindView(R.id.claim_reward_avatar_view)
    AvatarView mProfileAvatarView;

    @BindView(R.id.claim_reward_title_text_view)
    TextView mTitleTextView;

    @BindView(R.id.claim_reward_subheader_text_view)
    TextView mSubheaderTextView;

    @BindView(R.id.claim_reward_top_items_container)
    FrameLayout mTopItemsContainer;

    @BindView(R.id.claim_reward_title_icon)
    ImageView mGiftImageView;

    @BindView(R.id.claim_reward_title_divider)
    ImageView mDivider;

    @BindView(R.id.claim_reward_title_text)
    TextView mRewardTitleTextView;

    @BindView(R.id.claim_reward_button)
    TextView mCTAButton;

    @BindView(R.id.claim_reward_info_icon)
    ImageView mInfoButton;

    /**
     * Coin balance area; setupView only ever hides it, so when it is shown, that state comes from
     * the layout.
     */
    @BindView(R.id.wordfu_wallet)
    View mWalletView;

    @BindView(R.id.claim_reward_recycler_view)
    RecyclerView mRecyclerView;

    public ClaimRewardDialogView(@NonNull ClaimRewardDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
        // init runs here so the layout and bound views exist before the presenter calls setupView.
        init();
    }

    @Override
    public void init() {
        // Android requires requestFeature to come before setContentView; moving it later makes the
        // window throw.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_claim_reward);

        // Binding after setContentView lets ButterKnife find the annotated views in the dialog's
        // layout; the returned Unbinder is not kept.
        safedkButterKnifeBind(this);
        adapter = new RecyclerViewAdapter(mViewLifecycleListener);

        // Mark the view as initialized once the layout and bindings are set up
        initialized = true;
    }

    public void setupView(ClaimRewardDialogData dialogData) {
        mTitleTextView.setText(dialogData.titleText());
        mRewardTitleTextView.setText(dialogData.rewardTitleText());
        mSubheaderTextView.setText(dialogData.subHeaderText());

        // A null CTA text leaves the button's text from the layout.
        if (dialogData.ctaButtonText() != null) {
            mCTAButton.setText(dialogData.ctaButtonText());
        }
        mInfoButton.setVisibility(dialogData.shouldShowInfoButton() ? View.VISIBLE : View.GONE);
        mGiftImageView.setVisibility(dialogData.shouldShowGiftImageView() ? View.VISIBLE : View.GONE);
        // Only hides the wallet; a true value leaves the layout's visibility untouched.
        if (!dialogData.shouldShowCoinBalance()) {
            mWalletView.setVisibility(View.GONE);
        }

        User user = dialogData.avatarUser();
        // One size serves as both width and height, so the avatar is square.
        int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);
        // The edit overlay is hidden, and the default background serves both as the base image and
        // while loading.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .editOverlayVisibility(View.GONE)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .letterText(user.getTileDisplayLetter())
                .build();
        mProfileAvatarView.loadAvatar(avatarViewData);

        // With no rewards, the divider, reward title and list are hidden together and the adapter
        // is never attached.
        if (dialogData.rewardItemData().isEmpty()) {
            mDivider.setVisibility(View.GONE);
            mRewardTitleTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            List presenters = new ArrayList<>();
            for (ClaimRewardItemData itemData : dialogData.rewardItemData()) {
                ClaimRewardItemPresenter claimRewardItemPresenter = new ClaimRewardItemPresenter(itemData);
                // Every item after the first gets a left margin, so spacing appears only between
                // items: three items get left margins 0, m and m, where m is
                // claim_reward_item_margin.
                if (!presenters.isEmpty()) {
                    claimRewardItemPresenter.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_item_margin),0,0,0);
                }
                presenters.add(claimRewardItemPresenter);
            }
            // Items run left to right in a single horizontal row.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            // Change animations are turned off when the animator is a SimpleItemAnimator, so
            // rebinding an item does not cross-fade it.
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
            adapter.setPresenters(presenters);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.claim_reward_button)
    void onClaimCTAClicked() {
        // The presenter notifies the listener, then closes the dialog.
        mPresenter.claimReward();
    }

    @OnClick(R.id.claim_reward_info_icon)
    void onInfoButtonClicked() {
        // Only notifies the presenter; the dialog stays open.
        mPresenter.notifyInfoButtonClicked();
    }

    // Binds views through ButterKnife only when the SDK is enabled, measuring the call
    public static Unbinder safedkButterKnifeBind(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // When the SDK check fails, nothing is bound and null is returned, leaving the @BindView
        // fields without views.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        // The bind call is bracketed by StartTimeStats start and stop calls so its duration is
        // recorded under the butterknife key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
