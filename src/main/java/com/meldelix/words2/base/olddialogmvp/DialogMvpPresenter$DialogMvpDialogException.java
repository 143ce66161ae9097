/*
 * Checked exception that carries only a message and no cause.
 */
package com.meldelix.words2.base.olddialogmvp;

public class DialogMvpPresenter$DialogMvpDialogException extends Exception {
    public DialogMvpPresenter$DialogMvpDialogException(String message) { super(message); }
}
