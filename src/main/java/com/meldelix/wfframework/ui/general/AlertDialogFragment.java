package com.meldelix.wfframework.ui.general;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

/**
 * An alert dialog of the games list: a title, the message, OK and, when asked for, a second
 * button; the buttons' texts are given positive first, negative second (null keeps the default).
 * Its buttons go to the attached activity, as WFAlertDialogFragment's do.
 */
public class AlertDialogFragment extends WFAlertDialogFragment {

    public static AlertDialogFragment newInstance(int dialogId, String title, String message, boolean showCancel) {
        return newInstance(dialogId, title, message, showCancel, null, null);
    }

    public static AlertDialogFragment newInstance(int dialogId, String title, String message, boolean showCancel,
            String positiveText, String negativeText) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(WFAlertDialogFragment.newInstance(dialogId, title, message, showCancel, negativeText, positiveText, false).getArguments());
        return dialog;
    }
}
