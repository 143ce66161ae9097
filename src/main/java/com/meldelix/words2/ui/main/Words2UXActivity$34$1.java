/*
 * Click listener for the smart-match failure dialog. Only the negative button does anything: it
 * cancels game creation when the activity's confirmation dialog is still visible.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$34$1 implements ConfirmationDialogBuilder.FragmentDialogOnClickListener {
    final Words2UXActivity$34 parent;

    Words2UXActivity$34$1(Words2UXActivity$34 parent) {
        this.parent = parent;
    }

    @Override
    public final void onNegativeClicked() {
        // If the dialog is no longer visible, the cancel is skipped.
        if (this.parent.activity.confirmationDialog != null && this.parent.activity.confirmationDialog.isVisible()) {
            this.parent.activity.cancelGameCreation();
        }
    }

    @Override
    public final void onPositiveClicked() {
    }

    @Override
    public final void onNeutralClicked() {
    }
}
