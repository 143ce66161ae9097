/*
 * Game list cell that opens the SMS invite flow. It sets its title, subtitle and icon once in the
 * constructor and logs a cell view each time it becomes visible. On click it logs the tap and
 * starts the navigator with the GAME_LIST referrer. A "new" ribbon marks the cell until the user
 * preferences record that SMS invite has been seen.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.common.recyclerview.DefaultViewHolder;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmsInviteEntryPresenter extends DefaultPresenter<Void> implements DefaultViewHolder.TopRightRibbonPresenter {
    private SmsInviteNavigator navigator;
    private SmsInviteManager smsInviteManager;

    @Inject
    public SmsInviteEntryPresenter(SmsInviteNavigator navigator, SmsInviteManager smsInviteManager) {
        this.navigator = navigator;
        this.smsInviteManager = smsInviteManager;

        // mContext is inherited from DefaultPresenter and must already be usable here, because the
        // strings are resolved during construction.
        mTitle = mContext.getString(R.string.sms_title);
        mSubtitle = mContext.getString(R.string.sms_subtext);
        mIconResource = R.drawable.icon_create_sms_invite;
        mShowOverlayWhenOffline = false;
    }

    @Override
    public void onCellClicked() {
        Words2ZTrackHelper.getInstance().countFlowsSmsInviteCellClicked("gamelist");
        navigator.execute(SmsInviteManager.ActivityReferrer.GAME_LIST);
    }

    @Override
    public int getRibbonImageResource() {
        boolean hasSeenSmsInvite = Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenSmsInvite();
        // 0 stands for no ribbon; otherwise the orange "new" ribbon drawable is shown.
        return hasSeenSmsInvite ? 0 : R.drawable.icon_ribbon_orange_new;
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();

        // The base class is notified first, then one cell view is tracked per visibility event.
        smsInviteManager.trackCellView(SmsInviteManager.ActivityReferrer.GAME_LIST);
    }
}
