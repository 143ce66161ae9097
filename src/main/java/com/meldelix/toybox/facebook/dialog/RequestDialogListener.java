/*
 * A callback pair in which onCancel covers both a cancelled and a failed dialog, so a listener
 * cannot tell those two apart.
 */
package com.meldelix.toybox.facebook.dialog;

/**
 * Hears how a Facebook request dialog (FacebookManager.showRequestDialog) ended: the request was
 * sent, or the dialog was cancelled or failed.
 */
public interface RequestDialogListener {
    void onComplete();

    void onCancel();
}
