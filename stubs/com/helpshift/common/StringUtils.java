/* Stand-in for the Helpshift SDK's string helper (not served): tells whether a string is null or empty. */
package com.helpshift.common;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
