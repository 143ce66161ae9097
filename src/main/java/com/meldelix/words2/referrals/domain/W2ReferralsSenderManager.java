/*
 * Connects the referrals send dialog to PopupManager. On construction it registers itself as the
 * receiver for the "ReferralsSend" query, then forwards each query, show request and showing check
 * to W2ReferralsManager.
 */
package com.meldelix.words2.referrals.domain;

import android.app.Activity;
import android.content.Context;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.popups.domain.PopupManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2ReferralsSenderManager implements PopupManager.IPopupReceiver {

    private W2ReferralsManager referralsManager;
    private PopupManager popupManager;

    @Inject
    public W2ReferralsSenderManager(W2ReferralsManager referralsManager, PopupManager popupManager) {
        this.referralsManager = referralsManager;
        this.popupManager = popupManager;
        // Registration happens in the constructor, so each instance created registers itself once
        // more with the PopupManager.
        registerPopupQuery();
    }

    private void registerPopupQuery() {
        popupManager.registerPopupQuery("ReferralsSend", this);
    }

    @Override
    public void onShowPopup(String source, Context activity) {
        // Only an Activity context triggers the dialog; the source argument is ignored and the
        // dialog is always opened with the "gameslist" source.
        if (activity != null && activity instanceof Activity) {
            referralsManager.triggerSendReferralsDialog("gameslist");
        }
    }

    @Override
    public PopupManager.QueryState onQuery(String source, boolean force) {
        // Answers with the fixed "ReferralsSend" key whatever source is passed in, forwarding only
        // the force flag.
        return referralsManager.onQuerySender("ReferralsSend", force);
    }

    @Override
    public boolean isShowingPopup() {
        return referralsManager.isShowingPopup();
    }

    @Override
    public boolean isPopupImmediate() {
        // Always true, marking this popup as one to show immediately.
        return true;
    }
}
