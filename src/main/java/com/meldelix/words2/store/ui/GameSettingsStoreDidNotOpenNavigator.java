/*
 * Shows a modal error dialog telling the user the store could not be opened. execute takes no data
 * and fetches the current Activity from BaseNavigator. It fills BasicConfirmationDialogData with a
 * title, a message and an OK label read from string resources. ConfirmationDialogBuilder then
 * builds the dialog with an OK listener that closes it.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameSettingsStoreDidNotOpenNavigator extends BaseNavigator<Void> {
    @Inject
    public GameSettingsStoreDidNotOpenNavigator(Words2UXBaseActivity words2UXBaseActivity) {
        super(words2UXBaseActivity);
    }

    @Override
    public void execute(Void v) {
        Activity activity = getActivity();
        // Without an Activity there is no context for resources or a window, so the call returns
        // silently and the caller gets no signal.
        if (activity == null) {
            return;
        }

        // show an alert dialog to the user to notify them of the fact that they can't do something
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                activity,
                activity.getString(R.string.store_error_dialog_title),
                null,
                0,
                activity.getString(R.string.store_no_open_failure),
                activity.getString(R.string.common_dialog_ok),

                null);
        // The OK listener closes the dialog through getDialog(), which comes from BaseNavigator.
        ConfirmationDialogBuilder.DialogClickListener mClickListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        };

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(dialogData);
        builder.setPositiveListener(mClickListener);
        Dialog dialog = builder.getResult();

        // Because the dialog is not cancelable, back presses and outside taps leave it open. The
        // OK listener is therefore the path that closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
