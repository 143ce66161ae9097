/*
 * Dialog click listener that simply dismisses its dialog when clicked.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$55 extends ConfirmationDialogBuilder.DialogClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$55(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener, android.view.View.OnClickListener
    public final void onClick(View view) {
        // getDialog comes from the base listener class and must be set before a click arrives.
        getDialog().dismiss();
    }
}
