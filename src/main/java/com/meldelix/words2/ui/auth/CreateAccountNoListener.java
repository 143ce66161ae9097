/*
 * Handles the "no" button of the create-account question dialog: logs "clicked_no" under a fixed
 * dialog screen id and then cancels the dialog.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

class CreateAccountNoListener extends ConfirmationDialogBuilder.DialogClickListener
{
    private final Words2AuthFragment mFragment;

    CreateAccountNoListener(Words2AuthFragment fragment)
    {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
        // Cancels here, while the yes listeners call dismiss, so the two buttons end the dialog in
        // different ways.
        getDialog().cancel();
    }
}
