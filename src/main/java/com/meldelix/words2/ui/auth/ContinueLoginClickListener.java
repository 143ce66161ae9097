/*
 * Click handler for a continue button. It logs the click under the fragment's current screen id,
 * then logs in the stored email with the fragment's user lookup callback if the fragment allows a
 * new auth request.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

class ContinueLoginClickListener implements View.OnClickListener {
    private final Words2AuthFragment mFragment;

    private final String mEmail;

    ContinueLoginClickListener(Words2AuthFragment fragment, String email) {
        mFragment = fragment;
        mEmail = email;
    }

    @Override
    public void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, mFragment.analyticsScreenId, "clicked_continue", null);
        // When beginAuthRequest returns false, no login is sent, but the click has already been
        // logged.
        if (mFragment.beginAuthRequest()) {
            Words2Application.getInstance().getUserCenter().loginUser(mEmail, mFragment.userLookupCallback, true);
        }
    }
}
