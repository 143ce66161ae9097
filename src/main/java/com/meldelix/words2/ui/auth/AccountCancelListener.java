/*
 * When the dialog it is attached to is cancelled, logs a "viewed" event for the fragment's current
 * screen id and passes the auth manager's last location as the extra value.
 */
package com.meldelix.words2.ui.auth;

import android.content.DialogInterface;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

class AccountCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Read at cancel time, so the event carries the screen id the fragment holds then.
     */
    private final Words2AuthFragment mFragment;

    AccountCancelListener(Words2AuthFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(
                true,
                mFragment.analyticsScreenId,
                "viewed",
                null,
                Words2Application.getInstance().getAuthManager().getLastLocation());
    }
}
