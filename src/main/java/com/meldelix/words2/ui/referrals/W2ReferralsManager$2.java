package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

/**
 * Closing callback for the not-eligible dialog. The result value is ignored.
 */
final class W2ReferralsManager$2 implements DialogMvpPresenter.DialogResultCallback<Object> {
    final W2ReferralsManager manager;

    W2ReferralsManager$2(W2ReferralsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Object obj) {

        // After viewing the confirmation dialog, try to show the FTUE GameList.
        W2ReferralsManager.showFirstTimeGameList();
    }
}
