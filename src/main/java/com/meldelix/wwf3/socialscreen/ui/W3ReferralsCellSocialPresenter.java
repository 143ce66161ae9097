/*
 * Presenter for the referral cell of the social screen, tied to W3ReferralsCellSocialViewHolder.
 * It keeps no state apart from the injected W2ReferralsManager.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;

/**
 * Referral cell of the social screen. It carries no data item (Void); a tap on its invite text
 * goes to the referrals manager.
 */
public class W3ReferralsCellSocialPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsCellSocialViewHolder.Presenter {

    private final W2ReferralsManager referralsManager;

    @Inject
    public W3ReferralsCellSocialPresenter(W2ReferralsManager referralsManager) {
        super(W3ReferralsCellSocialViewHolder.class);
        this.referralsManager = referralsManager;
    }

    @Override
    public void onInviteClick() {
        // Calls the manager's widget call-to-action handler, so an invite tap here takes the same
        // path as that handler's other callers.
        this.referralsManager.handleWidgetCTAButtonClicked();
    }
}
