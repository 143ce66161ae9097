/*
 * Base dialog fragment that holds an int id, which subclasses set and report.
 */
package com.meldelix.wfframework.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Base of the framework's dialogs: a DialogFragment that knows the id its host asked it under and
 * reports that id with its result.
 */
public class WFDialogFragment extends DialogFragment {

    /** The id the host showed this dialog under */
    protected int dialogId;

    /**
     * A plain field is reset when the system recreates the fragment, so a subclass that needs the
     * id afterwards must also keep it in its arguments.
     */
    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public int getDialogId() {
        return dialogId;
    }

    /**
     * Closes the dialog, also after the host has saved its state.
     */
    public void dismissDialog() {
        // Unlike dismiss, this does not throw when called after the host's onSaveInstanceState.
        dismissAllowingStateLoss();
    }
}
