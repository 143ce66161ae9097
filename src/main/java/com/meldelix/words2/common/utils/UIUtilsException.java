/*
 * Checked exception that the UI helpers pass to caughtException, naming the helper and its null
 * argument.
 */
package com.meldelix.words2.common.utils;

class UIUtilsException extends Exception {
    public UIUtilsException(String error) {
        super(error);
    }
}
