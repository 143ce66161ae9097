/*
 * Checked exception that carries only a message and no cause.
 */
package com.meldelix.words2.base.olddialogmvp;

public class DialogMvpModel$DialogMvpModelException extends Exception {
    public DialogMvpModel$DialogMvpModelException(String message) { super(message); }
}
