/*
 * Both must be implemented; onDialogResult carries a value of type T, onDialogCancelled only the
 * id.
 */
package com.meldelix.wfframework.ui.base;

/**
 * Hears the result of a dialog that gives back a value.
 *
 * @param <T> the type of the result
 */
public interface DialogResultListener<T> {
    void onDialogResult(int dialogId, T result);

    void onDialogCancelled(int dialogId);
}
