/*
 * Callback interface. Every method gets both the dialog and its id, so one activity can tell apart
 * several dialogs it shows.
 */
package com.meldelix.wfframework.ui.dialog;

/**
 * Hears the buttons of a WFAlertDialogFragment; the attached activity that implements it gets the
 * choice with the dialog's id.
 */
public interface AlertDialogListener {
    void onAlertOk(WFAlertDialogFragment dialog, int dialogId);

    void onAlertCancel(WFAlertDialogFragment dialog, int dialogId);

    /** A dialog with one button of its own (a welcome dialog's continue) */
    void onDialogButtonClicked(WFAlertDialogFragment dialog, int dialogId);
}
