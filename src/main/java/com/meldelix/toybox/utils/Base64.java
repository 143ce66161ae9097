/*
 * Thin wrappers over android.util.Base64 that fix the flags and turn bad input into a checked
 * exception.
 */
package com.meldelix.toybox.utils;

import java.io.IOException;

/**
 * Base64 text of bytes (standard alphabet, padded, on one line).
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] bytes) {
        // NO_WRAP leaves out all line breaks, including the trailing newline.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /**
     * @throws IOException if the text is not Base64
     */
    public static byte[] decode(String text) throws IOException {
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // Keeps the original exception as the cause.
            throw new IOException("Not Base64: " + e.getMessage(), e);
        }
    }
}
