/*
 * Checked exception that the helpers in Utils pass to caughtException, naming the helper and its
 * bad argument.
 */
package com.meldelix.words2.common.utils;

class UtilsException extends Exception {
    public UtilsException(String error) {
        super(error);
    }
}
