/*
 * Handles the neutral button of the no-languages confirmation dialog in the same order as the
 * negative handler: notify the listener, dismiss, then clear dialogShowing so the activity will
 * show the dialog again when asked.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

final class Words2UXSettingsLanguageSelectorActivity$3 extends DialogClickListener {
    final FragmentDialogOnClickListener listener;
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$3(Words2UXSettingsLanguageSelectorActivity activity, FragmentDialogOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    public final void onClick(View view) {
        // A null listener is skipped, and dismissal still happens.
        if(this.listener != null) {
            this.listener.onNeutralClicked();
        }

        this.getDialog().dismiss();
        this.activity.dialogShowing = false;
    }
}
