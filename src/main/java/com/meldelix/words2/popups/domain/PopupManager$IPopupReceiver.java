package com.meldelix.words2.popups.domain;

import android.content.Context;

//***********************************************************
// IPopupReceiver
//***********************************************************
public interface PopupManager$IPopupReceiver {
    /**
     * Read once, when the receiver is registered.
     */
    boolean isPopupImmediate();

    void onShowPopup(String invokeId, Context context);

    /**
     * Called on the popup handler thread. An UNSET answer counts as DOESNT_WANT_TO_SHOW.
     */
    PopupManager$QueryState onQuery(String invokeId);

    boolean isShowingPopup();
}
