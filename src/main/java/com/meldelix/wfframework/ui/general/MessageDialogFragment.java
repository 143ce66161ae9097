/*
 * A WFAlertDialogFragment subclass whose only addition is a factory that returns its own type.
 */
package com.meldelix.wfframework.ui.general;

import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

/**
 * An alert dialog that tells the user something: a title (none when null), the message, OK and,
 * when asked for, cancel. Its buttons go to the attached activity, as WFAlertDialogFragment's do.
 */
public class MessageDialogFragment extends WFAlertDialogFragment {

    public static MessageDialogFragment newInstance(int dialogId, String title, String message, boolean showCancel) {
        MessageDialogFragment dialog = new MessageDialogFragment();
        // Builds a throwaway WFAlertDialogFragment only to borrow its argument bundle, so this
        // dialog reads the same id, title, message and buttons.
        dialog.setArguments(WFAlertDialogFragment.newInstance(dialogId, title, message, showCancel, null, null, false).getArguments());
        return dialog;
    }
}
