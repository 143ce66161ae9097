/*
 * Builds a progress dialog from arguments stored by newInstance, so the message, id and cancel
 * flag survive the fragment being recreated.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A spinner with a message, shown while the screen waits on the server.
 */
public class WFProgressDialogFragment extends WFDialogFragment {

    private static final String ARG_DIALOG_ID = "dialogId";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCELABLE = "cancelable";

    /**
     * A progress dialog that back does not close.
     */
    public static WFProgressDialogFragment newInstance(int dialogId, String message) {
        return newInstance(dialogId, message, false);
    }

    /**
     * @param cancelable whether back closes the dialog
     */
    public static WFProgressDialogFragment newInstance(int dialogId, String message, boolean cancelable) {
        WFProgressDialogFragment f = new WFProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DIALOG_ID, dialogId);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        f.setArguments(args);
        // Sets the id and the cancel flag right away, so they hold before the dialog is created;
        // onCreateDialog sets the id again from the arguments.
        f.setDialogId(dialogId);
        f.setCancelable(cancelable);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restores the id from the arguments, because after recreation the field starts at 0.
        setDialogId(getArguments().getInt(ARG_DIALOG_ID));
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // Indeterminate means a spinner with no progress value.
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(ARG_MESSAGE));
        // Both the dialog and the fragment get the cancel flag. Touching outside never closes the
        // dialog, even when it is cancelable.
        dialog.setCancelable(getArguments().getBoolean(ARG_CANCELABLE));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
