/*
 * Reuses WFAlertDialogFragment's arguments and replaces its callback, each time the dialog
 * attaches, with one that forwards to the target fragment's DialogListener.
 */
package com.meldelix.wfframework.ui.general;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.meldelix.wfframework.ui.base.DialogListener;
import com.meldelix.wfframework.ui.dialog.AlertDialogListener;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

/**
 * An alert dialog that asks to confirm; OK reports onDialogConfirmed, cancel (or the back key's
 * cancel) onDialogDismissed, to the fragment that showed it (its target fragment) when that is a
 * DialogListener.
 */
public class WFConfirmDialog extends WFAlertDialogFragment {

    public static WFConfirmDialog create(int dialogId, String title, String message, boolean showCancel) {
        WFConfirmDialog dialog = new WFConfirmDialog();
        // The bundle is borrowed from a WFAlertDialogFragment built with the same values, so both
        // button texts are null.
        dialog.setArguments(WFAlertDialogFragment.newInstance(dialogId, title, message, showCancel, null, null, false).getArguments());
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The target must be set with setTargetFragment before the dialog is shown; with no
        // target, or one that is not a DialogListener, callback stays as the parent left it.
        Fragment target = getTargetFragment();
        if (target instanceof DialogListener) {
            final DialogListener listener = (DialogListener) target;
            callback = new AlertDialogListener() {
                @Override
                public void onAlertOk(WFAlertDialogFragment dialog, int dialogId) {
                    listener.onDialogConfirmed(dialogId);
                }

                @Override
                public void onAlertCancel(WFAlertDialogFragment dialog, int dialogId) {
                    listener.onDialogDismissed(dialogId);
                }

                @Override
                public void onDialogButtonClicked(WFAlertDialogFragment dialog, int dialogId) {
                    // The dialog's third button counts as confirming, the same as OK.
                    listener.onDialogConfirmed(dialogId);
                }
            };
        }
    }
}
