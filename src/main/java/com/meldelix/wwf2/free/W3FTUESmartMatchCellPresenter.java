/*
 * Cell presenter without a user whose button text comes from a string resource; a right-button
 * click is forwarded to the interactor's onSmartMatchClicked.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.ftuev3.ui.W3FTUECellPresenter;

/**
 * FTUE cell that starts a smart match game with a random opponent.
 */
public class W3FTUESmartMatchCellPresenter extends W3FTUECellPresenter {
    public W3FTUESmartMatchCellPresenter() {
        super();
        buttonString = mContext.getString(R.string.friends_item_play);
    }

    @Override
    public void onRightButtonClicked() {
        Interactor interactor = getInteractor();
        // With no interactor attached the click is ignored.
        if (interactor != null) {
            interactor.onSmartMatchClicked();
        }
    }
}
