/*
 * Draws the referral popup in one of two roles and forwards user actions to its presenter.
 * onCreateView inflates the layout, binds the views with ButterKnife and injects the rewards
 * adapter through a subcomponent built with this fragment. It then attaches that adapter to the
 * rewards list. The W2ReferralsView methods split into two full layouts, setupSenderDialog and
 * setupRecipientDialog, and narrower setters that adjust single views. Button clicks, the back key
 * and taps on the outer container call mPresenter, and finishActivity closes the hosting activity.
 */
package com.meldelix.words2.referrals.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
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
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

public class W2ReferralsFragment extends MvpFragment<W2ReferralsViewPresenter> implements W2ReferralsView {

    // region UI Elements
    @BindView(R.id.btn_closebutton)
    protected ImageView mCloseButton;

    @BindView(R.id.referrals_avatar_view)
    protected AvatarView mAvatarView;

    @BindView(R.id.referrals_avatar_view_container)
    protected ViewGroup mAvatarViewContainer;

    @BindView(R.id.referrals_dialog_container_layout)
    protected ViewGroup mConfirmationDialogContainer;

    @BindView(R.id.gift_layer)
    protected ViewGroup mBackgroundGifts;

    /**
     * The layout may omit people and secondary_gift, so every use of these two fields is
     * null-checked.
     */
    @Nullable
    @BindView(R.id.people)
    protected View mBackgroundPeople;

    @BindView(R.id.gift)
    protected ImageView mMainGift;

    @Nullable
    @BindView(R.id.secondary_gift)
    protected ImageView mSecondaryGift;

    @BindView(R.id.textview_title)
    protected TextView mTitle;

    @BindView(R.id.textview_subtitle)
    protected TextView mSubtitle;

    @BindView(R.id.btn_confirm)
    protected OneButton mThanks;

    @BindView(R.id.textview_send_invite)
    protected TextView mSendInvite;

    @BindView(R.id.invite_buttons_container)
    protected ViewGroup mInviteButtonsContainer;

    @BindView(R.id.invite_via_email_button)
    protected View mEmailInvite;

    @BindView(R.id.invite_via_fb_messenger_button)
    protected View mFBMessengerInvite;

    @BindView(R.id.invite_via_sms_button)
    protected View mSmsInvite;

    @BindView(R.id.invite_via_more_button)
    protected View mMore;

    @BindView(R.id.invite_via_more_image)
    protected ImageView mAvatarGiftImageView;

    @BindView(R.id.learnmore)
    protected View mLearnmore;

    @BindView(R.id.contentContainer)
    protected LinearLayout mContentContainer;

    @BindView(R.id.rewards_recyclerview)
    protected RecyclerView mRewardsRecyclerView;
    // endregion

    @Inject protected RecyclerViewAdapter mRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);

        bindWithButterKnife(this, rootView);

        new W2ReferralsFragment_ViewBinding(this, rootView);

        // Injection has to come before setupRecyclerView, which hands mRecyclerViewAdapter to the
        // list; in the other order the list would get a null adapter.
        buildObjectGraph();

        setupRecyclerView();
        return rootView;
    }

    protected void buildObjectGraph() {
        // Builds a referrals subcomponent from the application's component, with a module that
        // holds this fragment, then fills this fragment's @Inject fields.
        Words2Application.getInstance().getWords2DxComponent()
                .newReferralsViewDxComponent(new W2ReferralsViewDxModule(this)).inject(this);
    }

    // region W2ReferralsView Implementation
    @Override
    public void setupSenderDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        // In the sender layout the content is pushed down by the sender margin and the close
        // button is placed above it. Gifts, background people, invite text, learn more and the
        // invite buttons are shown, while the avatar and the thanks button are hidden. The
        // per-channel visibility setters override what is set here, so they take effect only when
        // called after this method.
        int contentMarginTop = getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_container_margin_top);
        ((ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams()).topMargin = contentMarginTop;
        mContentContainer.requestLayout();
        positionCloseButton(contentMarginTop);

        // A fresh LayoutParams replaces whatever the layout gave the title, so only wrap-content
        // size, the top margin and horizontal centering remain.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.referrals_sender_dialog_title_margin_top),0, 0);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(layoutParams);

        setTitleAndSubtitle(title, subtitle);

        mAvatarViewContainer.setVisibility(View.GONE);

        mBackgroundGifts.setVisibility(View.VISIBLE);
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(View.VISIBLE);
        }

        mAvatarView.setVisibility(View.GONE);
        mThanks.setVisibility(View.GONE);

        mSendInvite.setVisibility(View.VISIBLE);
        mLearnmore.setVisibility(View.VISIBLE);

        mInviteButtonsContainer.setVisibility(View.VISIBLE);
        mEmailInvite.setVisibility(View.VISIBLE);
        mSmsInvite.setVisibility(View.VISIBLE);
        mMore.setVisibility(View.VISIBLE);
        mAvatarGiftImageView.setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupRecipientDialog(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        // The recipient layout mirrors the sender setup with the recipient margins. The avatar and
        // the thanks button are shown, and the close button, gifts, invite text, learn more,
        // invite buttons and avatar gift image are hidden, so dismissal goes through the thanks
        // button, the back key or a tap outside.
        int contentMarginTop = getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_container_margin_top);
        ((ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams()).topMargin = contentMarginTop;
        mContentContainer.requestLayout();
        positionCloseButton(contentMarginTop);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.referrals_recipient_dialog_title_margin_top),0, 0);
        layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
        mTitle.setLayoutParams(layoutParams);

        setTitleAndSubtitle(title, subtitle);

        mAvatarViewContainer.setVisibility(View.VISIBLE);

        mBackgroundGifts.setVisibility(View.GONE);
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(View.GONE);
        }

        mAvatarView.setVisibility(View.VISIBLE);
        mThanks.setVisibility(View.VISIBLE);
        mCloseButton.setVisibility(View.GONE);

        mSendInvite.setVisibility(View.GONE);
        mLearnmore.setVisibility(View.GONE);

        mInviteButtonsContainer.setVisibility(View.GONE);

        mAvatarGiftImageView.setVisibility(View.GONE);
    }


    private void positionCloseButton(int contentMarginTop){
        // Works in pixels. Example: a display width of 1080, a dialog width of 900, a content
        // margin of 200 and a 48-pixel button give rightMargin (int)(1080 - 900) / 2 = 90 and
        // topMargin 200 - 48 - Words2UXMetrics.j. The button thus sits just above the content,
        // inset by the same amount that centers the dialog; the cast applies to the difference
        // before the integer division.
        int buttonHeight = mCloseButton.getDrawable().getIntrinsicHeight();
        int point = UIUtils.getDefaultDisplaySize().x;
        float referralsDialogWidth = getResources().getDimension(R.dimen.referrals_dialog_width);
        int contentHorizontalMargin = (int) (point - referralsDialogWidth) / 2;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCloseButton.getLayoutParams();

        layoutParams.topMargin = contentMarginTop - buttonHeight - Words2UXMetrics.j;
        layoutParams.rightMargin = contentHorizontalMargin;
    }

    @Override
    public void setupForTablet() {
        // Only the width field is changed on the existing params, and the new width applies on the
        // container's next layout pass.
        mConfirmationDialogContainer.getLayoutParams().width =
                (int) getResources().getDimension(R.dimen.referral_dialog_container_width);
    }

    @Override
    public void setMainGiftDrawable(@DrawableRes final int resId) {
        // Gift images are applied as view backgrounds, not image sources, as in the other drawable
        // setters here.
        mMainGift.setBackgroundResource(resId);
    }

    @Override
    public void setReferralsAvatarGiftDrawable(@DrawableRes final int resId) {
        mAvatarGiftImageView.setBackgroundResource(resId);
    }

    @Override
    public void setSecondaryGiftDrawable(@DrawableRes final int resId) {
        if (mSecondaryGift != null) {
            mSecondaryGift.setBackgroundResource(resId);
        }
    }

    @Override
    public void setRecyclerViewVisible(final boolean visible) {
        mRewardsRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmailInviteVisible(final boolean visible) {
        mEmailInvite.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSmsInviteVisible(final boolean visible) {
        mSmsInvite.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFBMessengerInviteVisible(final boolean visible) {
        // In this class only this setter shows or hides the FB Messenger button; neither dialog
        // setup touches it.
        mFBMessengerInvite.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackgroundPeopleVisible(final boolean visible) {
        if (mBackgroundPeople != null) {
            mBackgroundPeople.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setThanksButtonText(@Nullable final String message) {
        mThanks.setButtonText(message);
    }

    private void setTitleAndSubtitle(@Nullable CharSequence title, @Nullable CharSequence subtitle) {
        // A null title or subtitle keeps the text the view already shows.
        if (title != null) {
            mTitle.setText(title);
        }
        if (subtitle != null) {
            mSubtitle.setText(subtitle);
        }
    }

    @Override
    public void loadAvatar(final AvatarViewData data) {
        mAvatarView.loadAvatar(data);
    }
    // endregion

    private void setupRecyclerView() {
        // The list is vertical and not reversed; change animations are turned off so an updated
        // reward row is redrawn in place instead of cross-fading between the old and new views.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRewardsRecyclerView.setLayoutManager(layoutManager);
        mRewardsRecyclerView.setAdapter(mRecyclerViewAdapter);
        RecyclerView.ItemAnimator itemAnimator = mRewardsRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setRecyclerViewPresenters(final List<RecyclerViewPresenter> presenters) {
        // The adapter is null until buildObjectGraph has run, so presenters set before
        // onCreateView are dropped, not queued.
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setPresenters(presenters);
        }
    }

    protected int getLayoutId() {
        return R.layout.referrals_main;
    }

    @Override
    public void finishActivity() {
        // The guard makes repeat calls harmless: once finish has run, isFinishing is true and
        // popupDismissed is not reported a second time.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        getActivity().finish();
        // The transition is set right after finish so the leaving screen fades out quickly over
        // the one below, which holds still.
        getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out_fast);
        W2ComponentProvider.get().providePopUpManager().popupDismissed();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back key so the host does not close on its own; closing is
        // left to the presenter, as with a tap on the outer container.
        mPresenter.onCloseButtonClicked();
        return true;
    }

    /**
     * A tap on the outer container, outside the dialog content, is treated as a close.
     */
    @OnClick(R.id.confirmation_dialog_outer_container)
    protected void onBackgroundLayoutClicked() {
        mPresenter.onCloseButtonClicked();
    }

    @OnClick(R.id.learnmore)
    protected void onLearnMoreTextClicked() {
        mPresenter.onLearnMoreClicked();
    }

    @OnClick(R.id.invite_via_email_button)
    protected void onEmailInviteButtonClicked() {
        mPresenter.onEmailInviteButtonClicked();
    }

    @OnClick(R.id.invite_via_sms_button)
    protected void onSendLinkButtonClicked() {
        mPresenter.onSmsInviteButtonClicked();
    }

    @OnClick(R.id.invite_via_fb_messenger_button)
    protected void onFBMessengerInviteButtonClicked() {
        mPresenter.onFBMessengerInviteButtonClicked();
    }

    @OnClick(R.id.invite_via_more_button)
    protected void onShareTextClicked() {
        mPresenter.onMoreButtonClicked();
    }

    @OnClick(R.id.btn_confirm)
    protected void onThanksButtonClicked() {
        mPresenter.onThanksButtonClicked();
    }

    // Returns null when ButterKnife is disabled
    public static Unbinder bindWithButterKnife(Object target, View view) {
        // When enabled, the bind is wrapped in StartTimeStats start and stop calls with the same
        // descriptor literal, and ButterKnife's Unbinder is returned.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder bind = ButterKnife.bind(target, view);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return bind;
    }

    // The following handlers consume clicks so they do not reach the background layout
    @OnClick(R.id.referrals_avatar_view_container)
    protected void onAvatarViewContainerClicked() {
    }

    @OnClick(R.id.contentContainer)
    protected void onContentContainterClicked() {
    }

    @OnClick(R.id.gift_layer)
    protected void onGiftsClicked() {
    }
}
