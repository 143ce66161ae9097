/*
 * Single callback that gets the dialog itself and the chosen button, so one listener can serve
 * several dialogs.
 */
package com.meldelix.wfframework.ui.dialog;

import com.meldelix.wfframework.model.ServerButton;

/**
 * Hears the choice in a WFCustomServerDialogFragment: the button of the offer that was picked,
 * null when the dialog was cancelled.
 */
public interface CustomServerDialogListener {
    void onServerSelected(WFCustomServerDialogFragment dialog, ServerButton button);
}
