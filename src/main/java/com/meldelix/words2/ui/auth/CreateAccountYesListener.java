/*
 * Handles the "yes" button of the create-account question without a display name. It logs
 * "clicked_yes", registers the stored email through the fragment's user login callback if a new
 * auth request may begin, and then dismisses the dialog.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

class CreateAccountYesListener extends ConfirmationDialogBuilder.DialogClickListener
{
    private final String mEmail;
    private final Words2AuthFragment mFragment;

    CreateAccountYesListener(Words2AuthFragment fragment, String email)
    {
        mFragment = fragment;
        mEmail = email;
    }

    @Override
    public void onClick(View view)
    {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);

        // The gate decides only whether the request goes out; the log and the dismiss run either
        // way.
        if(mFragment.beginAuthRequest())
        {
            Words2Application.getInstance().getUserCenter().registerUser(mEmail, "", mFragment.userLoginCallback, true);
        }

        getDialog().dismiss();
    }
}
