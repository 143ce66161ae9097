/*
 * Decline-button listener for a create-account dialog. It records a clicked_no analytics event and
 * cancels the dialog, so the register action is never built.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2AuthFragment$8 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2AuthFragment fragment;

    Words2AuthFragment$8(Words2AuthFragment words2AuthFragment) {
        this.fragment = words2AuthFragment;
    }

    @Override
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
        // Uses cancel rather than dismiss, unlike the confirm listener.
        getDialog().cancel();
    }
}
