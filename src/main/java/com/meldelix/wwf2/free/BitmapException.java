/*
 * Checked exception that carries only a message and has a fixed serialization version.
 */
package com.meldelix.wwf2.free;

/**
 * Reported to the exception logger when a bitmap could not be scaled.
 */
public class BitmapException extends Exception {
    private static final long serialVersionUID = 1L;

    public BitmapException(String message) {
        super(message);
    }
}
