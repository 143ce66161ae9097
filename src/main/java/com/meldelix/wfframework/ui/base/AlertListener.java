/*
 * Every method has an empty default body, so an implementer overrides only the buttons it cares
 * about.
 */
package com.meldelix.wfframework.ui.base;

/**
 * Hears the buttons of a screen's alert dialogs, by the dialog's id: positive, negative, or the
 * dialog closed. Each is optional.
 */
public interface AlertListener {
    default void onDialogPositive(int dialogId) {
    }

    default void onDialogNegative(int dialogId) {
    }

    default void onDialogDismissed(int dialogId) {
    }
}
