/* Stand-in for the Helpshift SDK's text helper (not served): tells whether a string is null or empty. */
package com.helpshift.util;

public class TextUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
