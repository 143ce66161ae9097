/*
 * Presenter for the referrals screen that turns the referrals manager's state into visibility
 * decisions and forwards button taps to that manager. The view calls the should-show methods to
 * pick which controls appear. Its click handlers delegate to the manager, and the thanks and close
 * actions also finish the host activity through the view.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.wwf2.free.R;

public class W2ReferralsPresenter extends BaseFragmentPresenter<W2ReferralsView> {
    W2ReferralsManager manager;

    public W2ReferralsPresenter(W2ReferralsView view) {
        super(view);
        // The manager comes from the application's dependency component, so the application
        // instance and its component must exist before this presenter is built.
        manager = Words2Application.getInstance().getWords2DxComponent().provideReferralsManager();
    }

    protected long getUserIdForDialog() {
        return manager.getUserIdForDialog();
    }

    protected String getTitleText() {
        return manager.getTitleText();
    }

    protected String getSubtitleText() {
        return manager.getSubtitleText();
    }

    protected String getThanksText() {
        return manager.getThanksText();
    }

    /**
     * Thanks appears in the recipient, recipient-redemption and sender-redemption flows. Share
     * options appear only in the sender flow, and learn-more appears in the recipient and sender
     * flows, so a sender sees both share and learn-more.
     */
    protected boolean shouldShowThanksButton() {
        return manager.isInRecipientFlow() || manager.isInRecipientRedemptionFlow() || manager.isInSenderRedemptionFlow();
    }

    protected boolean shouldShowShareOptions() {
        return manager.isInSenderFlow();
    }

    protected boolean shouldShowLearnMore() {
        return manager.isInRecipientFlow() || manager.isInSenderFlow();
    }

    protected boolean shouldShowEmailInvite() {
        return manager.shouldShowEmailInvite();
    }

    protected boolean shouldShowSMSInvite() {
        return manager.shouldShowSMSInvite();
    }

    /**
     * Close and thanks take the same path: the manager records the thanks action, then the view
     * finishes the activity.
     */
    protected void onCloseButtonClicked() {
        manager.onThanksButtonClicked();
        view.finishActivity();
    }

    protected void onLearnMoreTextClicked() {
        // Logs a referrals tracking event whose last argument is the sender's user id turned into
        // text by String.valueOf.
        Words2ZTrackHelper.getInstance().countFlowsReferrals("recipient_dialog", "clicked", "learn_more", null,
            String.valueOf(manager.getSendersUserId()));

        W2ReferralsPresenter$1 callback = new W2ReferralsPresenter$1(this);

        ConfirmationDialogPresenter confirmationPresenter = new ConfirmationDialogPresenter(
            getActivity().getString(R.string.referrals_learnmore_title),
            manager.getLearnMoreText(),
            callback
        );

        confirmationPresenter.show(getActivity());
    }

    protected void onSmsInviteButtonClicked() {
        manager.onSmsInviteButtonClicked();
    }

    protected void onEmailInviteButtonClicked() {
        manager.onEmailInviteButtonClicked();
    }

    /**
     * Send link reuses the SMS invite path, so both buttons reach
     * manager.onSmsInviteButtonClicked.
     */
    protected void onSendLinkButtonClicked() {
        onSmsInviteButtonClicked();
    }

    protected void onShareTextClicked() {
        manager.showSocialShareDialog();
    }

    protected void onThanksButtonClicked() {
        manager.onThanksButtonClicked();
        view.finishActivity();
    }
}
