/*
 * Builds and shows the terms dialog through ConfirmationDialogBuilder, with an HTML message and a
 * positive listener that dismisses the dialog before notifying the caller.
 */
package com.meldelix.words2.termsofservice.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

/**
 * The terms of service dialog: the terms, with their links, and a single accept button. It cannot
 * be cancelled, so the player leaves it only by accepting.
 */
public class TosDialog {

    public void onTosShow(Context context, final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener) {
        // A null context shows nothing and never calls the listener.
        if (context == null) {
            return;
        }

        BasicConfirmationDialogData data = new BasicConfirmationDialogData(context,
                context.getString(R.string.tos_dialog_title), null, 0,
                context.getString(R.string.tos_dialog_message),
                context.getString(R.string.tos_dialog_accept), null);

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        // With this on, markup in the tos_dialog_message string is rendered instead of being shown
        // as plain text.
        builder.useHtmlForMessage(true);
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss comes first, so the dialog is gone before the caller's handler runs.
                // A null listener still closes the dialog.
                getDialog().dismiss();
                if (listener != null) {
                    listener.onPositiveClicked();
                }
            }
        });

        Dialog dialog = builder.getResult();
        // setCancelable(false) makes the back key and taps outside the dialog do nothing.
        dialog.setCancelable(false);
        dialog.show();
    }
}
