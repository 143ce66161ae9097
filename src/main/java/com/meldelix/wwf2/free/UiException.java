/*
 * Checked exception that carries only a message and adds nothing beyond Exception.
 */
package com.meldelix.wwf2.free;

/**
 * Reported to the exception logger when a view of the UI was found in a state it should not be in.
 */
public class UiException extends Exception {
    private static final long serialVersionUID = 1L;

    public UiException(String message) {
        super(message);
    }
}
