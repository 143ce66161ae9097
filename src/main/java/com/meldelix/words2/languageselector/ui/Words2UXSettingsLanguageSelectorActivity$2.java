/*
 * Handles the negative button of the no-languages confirmation dialog: it notifies the shared
 * button listener, dismisses the dialog, then clears the activity's dialogShowing flag so that a
 * later request can open a new dialog.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

final class Words2UXSettingsLanguageSelectorActivity$2 extends DialogClickListener {
    final FragmentDialogOnClickListener listener;
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$2(Words2UXSettingsLanguageSelectorActivity activity, FragmentDialogOnClickListener listener) {

        this.activity = activity;
        this.listener = listener;

    }

    @Override
    public final void onClick(View view) {
        // The listener may be null, and the dialog still closes.
        if(this.listener != null) {
            this.listener.onNegativeClicked();
        }

        this.getDialog().dismiss();
        this.activity.dialogShowing = false;
    }
}
