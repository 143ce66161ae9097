/*
 * Click listener for the offline confirmation dialog. A positive click first runs any listener
 * carried in the dialog data, then creates an activity navigator for the same activity and
 * executes it with 0. Negative and neutral clicks do nothing.
 */
package com.meldelix.words2.offlinedialog.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class OfflineDialogNavigator$1 implements ConfirmationDialogBuilder.FragmentDialogOnClickListener {

    final OfflineDialogNavigator navigator;
    final BasicConfirmationDialogData data;
    final Words2UXBaseActivity activity;

    OfflineDialogNavigator$1(OfflineDialogNavigator navigator, BasicConfirmationDialogData data,
                             Words2UXBaseActivity activity) {
        this.navigator = navigator;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void onPositiveClicked() {
        ConfirmationDialogBuilder.FragmentDialogOnClickListener listener = data.getFragmentDialogOnClickListener();

        if (listener != null) {
            listener.onPositiveClicked();
        }

        // Runs even when the data carries no listener, and always after that listener, so the
        // listener's work happens before navigation.
        navigator.navigatorFactory.create(activity).execute(0);
    }

    @Override
    public final void onNegativeClicked() {
    }

    @Override
    public final void onNeutralClicked() {
    }
}
