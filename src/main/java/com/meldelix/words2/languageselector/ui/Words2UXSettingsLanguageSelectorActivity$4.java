/*
 * Handles the positive button of the no-languages confirmation dialog; unlike the other two button
 * handlers, it clears dialogShowing and dismisses before notifying the listener.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.FragmentDialogOnClickListener;

final class Words2UXSettingsLanguageSelectorActivity$4 extends DialogClickListener {
    final FragmentDialogOnClickListener listener;
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$4(Words2UXSettingsLanguageSelectorActivity activity, FragmentDialogOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    public final void onClick(View view) {
        this.activity.dialogShowing = false;
        this.getDialog().dismiss();
        // Notifying last matters here: the activity's listener finishes the activity on a positive
        // answer, so the dialog is already gone by then.
        if(this.listener != null) {
            this.listener.onPositiveClicked();
        }

    }
}
