/*
 * Handles the "yes" button of the create-account question when a display name is known. It logs
 * "clicked_yes" under the fixed dialog screen id, then registers the stored email and display name
 * if the fragment allows a new auth request. The result goes to the fragment's user login
 * callback.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

class CreateAccountWithNameYesListener extends ConfirmationDialogBuilder.DialogClickListener {
    private final String mEmail;
    private final String mDisplayName;
    private final Words2AuthFragment mFragment;

    CreateAccountWithNameYesListener(Words2AuthFragment fragment, String email, String displayName) {
        mFragment = fragment;
        mEmail = email;
        mDisplayName = displayName;
    }

    @Override
    public void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);

        // If beginAuthRequest refuses, no registration is sent, but the click is still logged.
        if (mFragment.beginAuthRequest()) {
            Words2Application.getInstance().getUserCenter().registerUser(mEmail, "",
                    mDisplayName, mFragment.userLoginCallback, true);
        }

        // Runs whether or not registration started, so the dialog never stays open after yes.
        getDialog().dismiss();
    }
}
