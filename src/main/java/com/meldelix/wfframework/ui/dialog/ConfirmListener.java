/*
 * Callback interface. Both methods carry the dialog's id; only confirm carries text.
 */
package com.meldelix.wfframework.ui.dialog;

/**
 * Hears the result of a WFInputDialogFragment: the text entered, or a cancel.
 */
public interface ConfirmListener {
    void onInputConfirm(int dialogId, String input);

    void onInputCancel(int dialogId);
}
