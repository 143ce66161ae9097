/*
 * Checks typed text against the platform's email pattern; null or empty text is rejected before
 * any matching.
 */
package com.meldelix.toybox.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of what the user types.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * @return true if the text is an email address
     */
    public static boolean isValidEmailAddress(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
