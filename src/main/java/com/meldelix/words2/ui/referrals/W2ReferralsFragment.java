/*
 * Shows the referrals screen and forwards every user action to a W2ReferralsPresenter, which also
 * supplies all texts and visibility choices. onCreateView builds the presenter and then picks one
 * of two modes. Thanks mode shows the referred user's avatar; the other mode shows people and
 * gifts backgrounds with optional share buttons. The fragment listens for APP_DISCONNECTED between
 * onCreateView and onDestroyView and closes through the presenter when it arrives. finishActivity
 * is the W2ReferralsView hook that ends the host activity.
 */
package com.meldelix.words2.ui.referrals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;

public class W2ReferralsFragment extends MvpFragment<W2ReferralsPresenter> implements
        EventBus.IEventHandler,
        W2ReferralsView {

    @BindView(R.id.layout_referrals_avatar)
    protected View mBackgroundAvatar;

    @BindView(R.id.layout_referrals_background_people)
    protected View mBackgroundPeople;

    @BindView(R.id.layout_referrals_gifts)
    protected View mBackgroundGifts;

    @BindView(R.id.imageview_referrals_profile_user)
    protected ImageView mAvatar;

    @BindView(R.id.textview_referrals_profile_user_tile)
    protected TextView mLetter;

    @BindView(R.id.textview_referrals_title)
    protected TextView mTitle;

    @BindView(R.id.textview_referrals_subtitle)
    protected TextView mSubtitle;

    @BindView(R.id.button_referrals_thanks)
    protected Button mThanks;

    @BindView(R.id.textview_referrals_learnmore)
    protected TextView mLearnmore;

    @BindView(R.id.button_referrals_emailinvite)
    protected Button mEmailInvite;

    @BindView(R.id.button_referrals_sendlink)
    protected Button mSendLink;

    @BindView(R.id.textview_referrals_share)
    protected TextView mShare;

    AvatarViewLoader avatarLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutId(), container, false);
        // Must run before any bound field is touched. The presenter is created next because every
        // following line reads from it.
        ButterKnife.bind(this, view);

        presenter = new W2ReferralsPresenter(this);

        mTitle.setText(presenter.getTitleText());
        mSubtitle.setText(presenter.getSubtitleText());

        boolean showThanksButton = presenter.shouldShowThanksButton();
        // showThanksButton drives three groups at once. The thanks button and avatar background
        // appear only in thanks mode, while the people and gifts backgrounds appear only outside
        // it.
        mThanks.setVisibility(showThanksButton ? View.VISIBLE : View.GONE);
        mThanks.setText(presenter.getThanksText());

        mBackgroundAvatar.setVisibility(showThanksButton ? View.VISIBLE : View.GONE);

        if (showThanksButton) {
            // The user is fetched on a background thread and the callback is delivered on the UI
            // thread, so onComplete can run after onCreateView has returned. onError and
            // onPostExecute do nothing, which leaves the letter tile as the avatar.
            SimpleRemoteServiceCallback<User, User> avatarCallback = new SimpleRemoteServiceCallback<User, User>(getContext(), null) {
                @Override
                public void onPostExecute(int requestId, User output) {

                }

                @Override
                public void onComplete(int requestId, User user) {
                    // The loader is kept in a field. The letter tile stays visible until the
                    // picture has loaded, and onFailed and onCancelled leave it in place.
                    avatarLoader = new AvatarViewLoader(
                            user.getProfilePictureURL(),
                            mAvatar,
                            com.meldelix.wwf2.free.R.drawable.icon_default_90,
                            mLetter,
                            user.getTileDisplayLetter(),
                            Words2UXMetrics.icon90Width,
                            Words2UXMetrics.icon90Height
                    ).setCallback(
                            new AvatarViewLoader.AvatarViewLoaderCallback() {
                                @Override
                                public void onComplete() {
                                    mLetter.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFailed() {
                                }

                                @Override
                                public void onCancelled() {
                                }
                            }
                    );

                    avatarLoader.load();
                }

                @Override
                public void onError(int requestId, RemoteServiceErrorCode error, String errorMessage) {
                }
            };

            Words2Application.getInstance().getRemoteService().getUser(getContext(), presenter.getUserIdForDialog(), avatarCallback,
                    ThreadMode.BackgroundThreadCallbackToUI);
        }

        mBackgroundPeople.setVisibility(showThanksButton ? View.GONE : View.VISIBLE);
        mBackgroundGifts.setVisibility(showThanksButton ? View.GONE : View.VISIBLE);

        mLearnmore.setVisibility(presenter.shouldShowLearnMore() ? View.VISIBLE : View.GONE);

        boolean share = presenter.shouldShowShareOptions();
        // Both share buttons are first tied to the overall share flag, then each is narrowed by
        // its own presenter check. When share is false neither check runs and both stay hidden.
        mEmailInvite.setVisibility(share ? View.VISIBLE : View.GONE);
        mSendLink.setVisibility(share ? View.VISIBLE : View.GONE);

        if (share) {
            mEmailInvite.setVisibility(presenter.shouldShowEmailInvite() ? View.VISIBLE : View.GONE);
            mSendLink.setVisibility(presenter.shouldShowSMSInvite() ? View.VISIBLE : View.GONE);
        }

        mShare.setVisibility(share ? View.VISIBLE : View.GONE);

        // Registered on every onCreateView and removed in onDestroyView, so the handler is active
        // only while the view exists.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_DISCONNECTED}, this);

        return view;
    }

    /**
     * Overridable so a subclass can inflate a different layout, but binding still expects the same
     * view ids.
     */
    protected int getLayoutId() {
        return com.meldelix.wwf2.free.R.layout.referrals_main;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView.
        EventBus.getInstance().deregisterEvent(Event.Type.APP_DISCONNECTED, this);
        super.onDestroyView();
    }

    @Override
    public void finishActivity() {
        // Skipped when the fragment is detached or the activity is already finishing. A repeated
        // call therefore does not finish or play the fade transition again.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            this.getActivity().finish();
            this.getActivity().overridePendingTransition(com.meldelix.wwf2.free.R.anim.hold,
                    com.meldelix.wwf2.free.R.anim.fade_out_fast);
        }
    }

    @Override
    public boolean onBackPressed() {
        this.presenter.onCloseButtonClicked();
        // Back is always reported as handled; closing is left to the presenter.
        return true;
    }

    @OnClick(R.id.layout_referrals_background)
    protected void onBackgroundLayoutClicked() {
        presenter.onCloseButtonClicked();
    }

    @OnClick(R.id.textview_referrals_learnmore)
    protected void onLearnMoreTextClicked() {
        presenter.onLearnMoreTextClicked();
    }

    @OnClick(R.id.button_referrals_emailinvite)
    protected void onEmailInviteButtonClicked() {
        presenter.onEmailInviteButtonClicked();
    }

    @OnClick(R.id.button_referrals_sendlink)
    protected void onSendLinkButtonClicked() {
        presenter.onSendLinkButtonClicked();
    }

    @OnClick(R.id.textview_referrals_share)
    protected void onShareTextClicked() {
        presenter.onShareTextClicked();
    }

    @OnClick(R.id.button_referrals_thanks)
    protected void onThanksButtonClicked() {
        presenter.onThanksButtonClicked();
    }

    // Swallows clicks so they don't reach the background layout.
    @OnClick(R.id.container)
    protected void onContainterClicked() {

    }

    /**
     * Closes through the same path as the close button, then deregisters at once so a second
     * APP_DISCONNECTED is not handled.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_DISCONNECTED:
                this.presenter.onCloseButtonClicked();
                EventBus.getInstance().deregisterEvent(Event.Type.APP_DISCONNECTED, this);
            default:
        }
    }
}
