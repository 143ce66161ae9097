/*
 * Both methods are abstract: an implementer handles both outcomes for each dialog id.
 */
package com.meldelix.wfframework.ui.base;

/**
 * Hears a confirm dialog of a screen, by the dialog's id: confirmed, or closed without confirming.
 */
public interface DialogListener {
    void onDialogConfirmed(int dialogId);

    void onDialogDismissed(int dialogId);
}
