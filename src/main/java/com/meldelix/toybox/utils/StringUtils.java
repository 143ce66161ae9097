package com.meldelix.toybox.utils;

import java.util.Locale;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return the text with its first letter in upper case and the rest unchanged; null or empty
     * text is returned as given
     */
    public static String firstLetterUpper(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
